package de.alrolia.shop.model.interactor

import base.DataInteractorBase

/**
 * Declares nothing beyond DataInteractorBase.
 */
class HomePageInteractorBase : DataInteractorBase()

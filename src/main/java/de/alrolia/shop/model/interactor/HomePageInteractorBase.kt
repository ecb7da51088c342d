/*
 * Concrete DataInteractorBase subclass that adds no members; its behaviour is inherited entirely.
 */
package de.alrolia.shop.model.interactor

import interactor.DataInteractorBase

class HomePageInteractorBase : DataInteractorBase()

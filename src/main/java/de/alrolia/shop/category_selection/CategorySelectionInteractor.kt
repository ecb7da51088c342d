/*
 * Bundles the category DAO and the remote config helper, on top of WishListBaseInteractor, for
 * category selection.
 */
package de.alrolia.shop.category_selection

import app.dao.CategoryDao
import de.alrolia.shop.model.interactor.WishListBaseInteractor
import utils.RemoteConfigHelper

class CategorySelectionInteractor(
    val categoryDao: CategoryDao,
    val firebaseRemoteConfigUtil: RemoteConfigHelper
) : WishListBaseInteractor()

/*
 * Interactor holding the category DAO and app preferences, both lateinit;
 * CategoryCacheClearCallable reads both fields.
 */
package de.alrolia.shop.model.interactor

import interactor.DataInteractorBase
import app.dao.CategoryDao
import de.alrolia.shop.model.preferences.AppPreferences

class CategoryCacheInteractor : DataInteractorBase() {
    lateinit var categoryDao: CategoryDao
    lateinit var sharedPreferences: AppPreferences
}

/*
 * Abstract ProductsInteractor base holding a CampaignsApi and a CategoryDao, both assigned after
 * construction.
 */
package de.alrolia.shop.model.interactor

import shop.api.CampaignsApi
import app.dao.CategoryDao

abstract class AbstractProductsInteractor : ProductsInteractor() {
    lateinit var productDao: CampaignsApi

    lateinit var categoryDao: CategoryDao
}

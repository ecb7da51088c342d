/*
 * Abstract interactor base holding an optional campaigns API plus preferences, category DAO and
 * remote config helper; the lateinit fields must be assigned before their first read.
 */
package de.alrolia.shop.model.interactor

import shop.api.CampaignsApi
import interactors.Interactor
import app.dao.CategoryDao
import de.alrolia.shop.model.preferences.AppPreferences
import utils.RemoteConfigHelper

abstract class ApiBaseInteractor : Interactor() {
    var campaignsApi: CampaignsApi? = null
    lateinit var sharedPreferences: AppPreferences
    lateinit var categoryDao: CategoryDao
    lateinit var firebaseRemoteConfigUtil: RemoteConfigHelper
}

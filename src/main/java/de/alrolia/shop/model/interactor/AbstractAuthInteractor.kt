/*
 * Base for interactors that need the auth API and app preferences; both lateinit fields must be
 * assigned before either is read.
 */
package de.alrolia.shop.model.interactor

import interactor.DataInteractorBase
import de.alrolia.shop.api.AuthApi
import de.alrolia.shop.model.preferences.AppPreferences

abstract class AbstractAuthInteractor : DataInteractorBase() {
    lateinit var authApi: AuthApi
    lateinit var sharedPreferences: AppPreferences
}

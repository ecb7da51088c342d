/*
 * Pairs an AuthApi with localized settings so both can be passed as one value.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.api.AuthApi
import app.locale.LocalizedSettings

class LocalizedAuthApiHolder(val authApi: AuthApi, val languageResourcesProvider: LocalizedSettings)

/*
 * Holds the auth API and localized settings that the resend-email register call needs.
 */
package de.alrolia.shop.resend_email_verification

import de.alrolia.shop.api.AuthApi
import interactors.Interactor
import app.locale.LocalizedSettings

class ResendEmailPopupInteractor(val authApi: AuthApi, val languageResourcesProvider: LocalizedSettings) : Interactor()

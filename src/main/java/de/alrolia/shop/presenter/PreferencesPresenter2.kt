/*
 * A splash-view presenter on the wishlist presenter base, holding app preferences and a nullable
 * language selector.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.LanguageSelector
import de.alrolia.shop.model.preferences.AppPreferences
import app.home.view.SplashView

class PreferencesPresenter2(
    val sharedPreferences: AppPreferences,
    val languageSelector: LanguageSelector?,
) : BaseWishlistPresenter<SplashView, Any>()

package de.alrolia.shop.presenter

import de.alrolia.shop.model.preferences.AppPreferences
import java.util.UUID

/**
 * The splash screen's presenter, as ActivityComponent.injectSplashScreenActivity builds it: the
 * fields of SplashScreenPresenter, read by AppStartDeepLinkObserver and
 * AccountConfirmWebViewClient under these names.
 */
class ProductListPresenter : SplashScreenPresenter() {

    /** The page view the confirmation request and the tracking of this start carry. */
    val pageViewId: String = UUID.randomUUID().toString()

    val appPreferences: AppPreferences
        get() = preferences
}

/*
 * Gives the page's script three callbacks that it reaches through the JavaScript bridge: open a
 * product link externally, report a new content height, and report the sticky banner state. Each
 * callback catches and logs any exception, so an error never propagates back to the page.
 */
package de.alrolia.shop.view.webview

import android.webkit.JavascriptInterface

import de.alrolia.shop.view.navigator.AlroliaActivityNavigator

internal class SovendusWebInterface(
    private val activity: androidx.fragment.app.FragmentActivity,
    private val navigator: AlroliaActivityNavigator,
    private val heightListener: (Double) -> Unit,
    private val stickyBannerListener: (Boolean) -> Unit,
) {
    /**
     * Opens the product URL in the native browser
     */
    @JavascriptInterface
    fun onClickoutProduct(url: String) {
        try {
            AlroliaActivityNavigator.openExternalUrl(activity, url)
        } catch (e: Exception) {
            // The tag applies only to the next log call, which is the error logged right after it.
            timber.log.Timber.tag("OpenNativeBrowserSovendusInterface")
            timber.log.Timber.e(e)
        }
    }

    /**
     * Passes the new content height to the height listener
     */
    @JavascriptInterface
    fun onHeightChanged(height: String?) {
        try {
            // A null height is ignored. A value such as "123.5" reaches the listener as 123.5,
            // while a non-numeric value throws, and that error is logged here.
            height?.let { heightListener.invoke(height.toDouble()) }
        } catch (e: Exception) {
            timber.log.Timber.tag("OpenNativeBrowserSovendusInterface")
            timber.log.Timber.e(e)
        }
    }

    /**
     * Passes the sticky banner collapse state to its listener
     */
    @JavascriptInterface
    fun onStickyBannerCollapse(value: Boolean) {
        try {
            stickyBannerListener.invoke(value)
        } catch (e: Exception) {
            timber.log.Timber.tag("OpenNativeBrowserSovendusInterface")
            timber.log.Timber.e(e)
        }
    }
}

/*
 * Error callback that builds HTML-site arguments from the fragment's posterUrl and opens
 * HtmlSitesActivity through the activity navigator, passing true as the last argument; the
 * exception is not used.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import de.alrolia.shop.view.activity.HtmlSitesActivity
import kotlin.jvm.internal.Lambda

internal class SuccessLoadPosterLambda(private val owner: ShoppingBagFragment) : Lambda<Unit>(1),
    (Exception) -> Unit {
    override fun invoke(error: Exception) {
        with(owner.run { activityNavigator }) {
            val hostActivity = owner.run { activity }
            val newMenuItemArgs: Bundle =
                HtmlSitesActivity.createMenuItemArgs(owner.posterUrl)
            open_html_site(hostActivity, HtmlSitesActivity::class.java, newMenuItemArgs, true)
        }
    }
}

/*
 * Opens the extended terms page from product details. HtmlSitesActivity is started with arguments
 * built from the R.id.extended_agb menu id, the same pattern ProductDetailsActivityOnCreate21_3
 * uses for its data-protection fallback.
 */
package de.alrolia.shop.product_details

import de.alrolia.shop.view.navigator.ActivityStarter
import de.alrolia.shop.R
import de.alrolia.shop.view.activity.HtmlSitesActivity

class ProductDetailsActivityOnCreate21_1(private val activity: ProductDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        // Navigation prep runs first; ActivityStarter.start then receives HtmlSitesActivity with menu-item
        // arguments for extended_agb.
        activity.navigator
        ActivityStarter.start(
            activity,
            HtmlSitesActivity::class.java,
            HtmlSitesActivity.UrlArguments.createMenuItemArgs(
                R.id.extended_agb
            ),
            true
        )
    }
}

package de.alrolia.shop.product_details

import de.alrolia.shop.view.navigator.ActivityStarter as x_2
import de.alrolia.shop.R
import de.alrolia.shop.view.activity.HtmlSitesActivity

class ProductDetailsActivityOnCreate21_1(private val activity: ProductDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        // Navigation prep runs first; x_2.n0 then receives HtmlSitesActivity with menu-item
        // arguments for extended_agb.
        activity.navigator
        x_2.n0(
            activity,
            HtmlSitesActivity::class.java,
            HtmlSitesActivity.UrlArguments.createMenuItemArgs(
                R.id.extended_agb
            ),
            true
        )
    }
}

/*
 * Opens the imprint page by starting HtmlSitesActivity with deep-link arguments that carry the
 * language-specific imprint URL from languageResourcesProvider.
 */
package de.alrolia.shop.product_details

import de.alrolia.shop.view.navigator.ActivityStarter
import de.alrolia.shop.view.activity.HtmlSitesActivity

class ProductDetailsActivityOnCreate21_2(private val activity: ProductDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        activity.navigator
        ActivityStarter.start(
            activity,
            HtmlSitesActivity::class.java,
            HtmlSitesActivity.UrlArguments.createDeepLinkArgs(
                activity.languageResourcesProvider.imprintUrl,
                false,
                false
            ),
            true
        )
    }
}

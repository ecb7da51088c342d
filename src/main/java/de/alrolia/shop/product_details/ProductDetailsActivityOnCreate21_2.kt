package de.alrolia.shop.product_details

import de.alrolia.shop.view.navigator.ActivityStarter as x_2
import de.alrolia.shop.view.activity.HtmlSitesActivity

class ProductDetailsActivityOnCreate21_2(private val activity: ProductDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        // This follows the AGB action, but with deep-link arguments built from the provider's URL
        // and both flags false.
        activity.navigator
        x_2.n0(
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

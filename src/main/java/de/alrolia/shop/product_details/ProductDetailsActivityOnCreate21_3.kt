/*
 * Opens the privacy page. If the current language resources provide a legal page, it starts
 * LegalPageActivity; otherwise it starts HtmlSitesActivity with the extended data-protection menu
 * item.
 */
package de.alrolia.shop.product_details

import de.alrolia.shop.view.navigator.ActivityStarter
import de.alrolia.shop.R
import de.alrolia.shop.legal_page.LegalPageActivity
import de.alrolia.shop.view.activity.HtmlSitesActivity

class ProductDetailsActivityOnCreate21_3(private val activity: ProductDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        // hasLegalPage is checked on each click, so the target screen follows what the provider
        // reports at that moment.
        if (activity.languageResourcesProvider.hasLegalPage()) {
            activity.navigator
            ActivityStarter.start(activity, LegalPageActivity::class.java, true)
        } else {
            activity.navigator
            ActivityStarter.start(
                activity,
                HtmlSitesActivity::class.java,
                HtmlSitesActivity.UrlArguments.createMenuItemArgs(
                    R.id.extended_data_protection
                ),
                true
            )
        }
    }
}

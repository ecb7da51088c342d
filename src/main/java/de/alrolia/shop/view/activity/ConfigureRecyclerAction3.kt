/*
 * Builds the data-protection click action, choosing the target screen by the current language.
 */
package de.alrolia.shop.view.activity

import de.alrolia.shop.view.navigator.ActivityStarter
import de.alrolia.shop.R
import de.alrolia.shop.legal_page.LegalPageActivity

internal val ProductListActivity.actionDataProtection: () -> Unit
    get() = {
        if (languageResourcesProvider.isGerman()) {
            // German gets the dedicated LegalPageActivity, started without URL arguments.
            ActivityStarter.start(this, LegalPageActivity::class.java, true)
        } else {
            // Other languages get the extended_data_protection menu-item page.
            ActivityStarter.start(this, HtmlSitesActivity::class.java, HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_data_protection), true)
        }
    }

package de.alrolia.shop.view.activity

import de.alrolia.shop.view.navigator.ActivityStarter as x_2
import de.alrolia.shop.R
import de.alrolia.shop.legal_page.LegalPageActivity

internal val ProductListActivity.actionDataProtection: () -> Unit
    get() = {
        if (languageResourcesProvider.isGerman()) {
            // German gets the dedicated LegalPageActivity; other languages open the
            // extended_data_protection HTML menu page.
            x_2.o0(this, LegalPageActivity::class.java, true)
        } else {
            x_2.n0(this, HtmlSitesActivity::class.java, HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_data_protection), true)
        }
    }

package de.alrolia.shop.view.activity

import de.alrolia.shop.view.navigator.ActivityStarter as x_2
import de.alrolia.shop.R

/**
 * Opens the extended_agb menu page; each property read builds a new lambda.
 */
internal val ProductListActivity.actionMoreAboutAlrolia: () -> Unit
    get() = {
        x_2.n0(
            this,
            HtmlSitesActivity::class.java,
            HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_agb),
            true
        )
    }

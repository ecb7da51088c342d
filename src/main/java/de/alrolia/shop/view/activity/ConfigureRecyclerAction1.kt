/*
 * Builds a click action that opens HtmlSitesActivity with menu-item arguments for the extended_agb
 * resource id.
 */
package de.alrolia.shop.view.activity

import de.alrolia.shop.view.navigator.ActivityStarter
import de.alrolia.shop.R

internal val ProductListActivity.actionMoreAboutAlrolia: () -> Unit
    get() = {
        ActivityStarter.start(
            this,
            HtmlSitesActivity::class.java,
            HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_agb),
            true
        )
    }

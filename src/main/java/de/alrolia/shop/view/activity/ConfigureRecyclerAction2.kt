package de.alrolia.shop.view.activity

import de.alrolia.shop.view.navigator.ActivityStarter as x_2

/**
 * The imprint URL is fetched when the action runs, not when it is read.
 */
internal val ProductListActivity.actionImpressum: () -> Unit
    get() = {
        x_2.n0(
            this,
            HtmlSitesActivity::class.java,
            HtmlSitesActivity.UrlArguments.createDeepLinkArgs(languageResourcesProvider.imprintUrl, false, false),
            true
        )
    }

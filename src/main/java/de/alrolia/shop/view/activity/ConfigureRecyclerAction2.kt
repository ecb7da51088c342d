/*
 * Builds a click action that opens HtmlSitesActivity on the imprint URL from
 * languageResourcesProvider, passed as deep-link arguments.
 */
package de.alrolia.shop.view.activity

import de.alrolia.shop.view.navigator.ActivityStarter

internal val ProductListActivity.actionImpressum: () -> Unit
    get() = {
        ActivityStarter.start(
            this,
            HtmlSitesActivity::class.java,
            HtmlSitesActivity.UrlArguments.createDeepLinkArgs(languageResourcesProvider.imprintUrl, false, false),
            true
        )
    }

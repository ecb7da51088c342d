/*
 * Logs errors from Emarsys completion callbacks through Timber, tagged EmarsysShop.
 */
package de.alrolia.shop

import timber.log.Timber

object EmarsysErrorLogger : com.emarsys.core.api.result.CompletionListener {
    override fun onCompleted(e: Throwable?) {
        Timber.tag("EmarsysShop")
        Timber.e(e)
    }
}

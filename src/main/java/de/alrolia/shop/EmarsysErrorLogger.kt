package de.alrolia.shop

import timber.log.Timber as AppLogger

/**
 * Sets the EmarsysShop tag before every error it logs.
 */
object EmarsysErrorLogger : com.emarsys.core.api.result.CompletionListener {
    override fun onCompleted(e: Throwable?) {
        AppLogger.tag("EmarsysShop")
        AppLogger.e(e)
    }
}

package de.alrolia.shop

import timber.log.Timber as AppLogger

/**
 * Sets the EmarsysShop tag before every error it logs.
 */
object EmarsysErrorLogger : b5.a_2 {
    override fun a(e: Throwable?) {
        AppLogger.tag("EmarsysShop")
        AppLogger.e(e)
    }
}

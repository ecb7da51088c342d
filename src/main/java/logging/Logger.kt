package logging

import timber.log.Timber

/**
 * Writes the app's log entries through Timber, at the entry's level.
 */
class Logger {
    fun log(level: LogLevel, message: String, throwable: Throwable?) {
        when (level) {
            LogLevel.ERROR -> Timber.e(throwable, message)
        }
    }
}

// Stand-in for the Usercentrics SDK's consent mediation base class (com.usercentrics.sdk, not
// served by the registry; here under the package the project's consent adapters import): one
// third-party SDK that takes the user's consent; a failure is reported to the logger.
package adapters

import app.logging.ErrorReporter

abstract class ConsentSdkAdapter(open val name: String, open val logger: ErrorReporter) {
    abstract fun applyConsent(consent: Boolean, doNotSell: Boolean): Boolean

    fun getLabel(): String = name

    protected fun reportFailure(e: Exception) {
        logger.debug("Failed to apply consent to $name", e)
    }
}

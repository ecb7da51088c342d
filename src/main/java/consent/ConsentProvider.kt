/*
 * Declares the contract for a consent provider: apply one service's consent, apply a list of
 * Usercentrics consents, and report which services it supports.
 */
package consent

import com.usercentrics.sdk.UsercentricsServiceConsent
import app.logging.ErrorReporter

abstract class ConsentProvider(
  private val logger: ErrorReporter
) {
  abstract fun applyConsent(service: String, consent: Boolean): ConsentResult.Outcome

  abstract fun getLogger(): String

  abstract fun applyUsercentricsConsents(consents: List<UsercentricsServiceConsent>): Boolean

  abstract fun supportsService(service: String): Boolean
}

/*
 * Contract for SDKs that accept measurement consent and per-service partner-sharing consent.
 */
package consent

import app.logging.ErrorReporter

abstract class ThirdPartyConsent(private val logger: ErrorReporter) {
  abstract fun applyMeasurementConsent(): Boolean

  abstract fun applyPartnerSharing(service: String, consent: Boolean): Boolean
}

/*
 * Forwards consent to the Adjust SDK through two calls. Each call is wrapped so that an SDK
 * exception is logged at debug level and returned as false instead of propagating.
 */
package consent

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import app.logging.ErrorReporter

class AdjustConsent(private val logger: ErrorReporter): ThirdPartyConsent(logger) {
  override fun applyMeasurementConsent(): Boolean {
    return try {
      // Always reports measurement consent as granted, because the method takes no consent
      // parameter.
      Adjust.trackMeasurementConsent(true)
      true
    } catch (e: Exception) {
      logger.debug("Failed to apply consent to Adjust", e)
      false
    }
  }

  override fun applyPartnerSharing(service: String, consent: Boolean): Boolean {
    return try {
      val sharing = AdjustThirdPartySharing(true)
      // The same flag is written for install, events and sessions, so consent=false switches all
      // three off for that service.
      sharing.addPartnerSharingSetting(service, "install", consent)
      sharing.addPartnerSharingSetting(service, "events", consent)
      sharing.addPartnerSharingSetting(service, "sessions", consent)
      Adjust.trackThirdPartySharing(sharing)
      true
    } catch (e: Exception) {
      logger.debug("Failed to apply consent to Adjust", e)
      false
    }
  }
}

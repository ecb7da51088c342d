/*
 * Converts a consent flag into Firebase Analytics consent settings and applies them in one
 * setConsent call. If Firebase throws, the method calls reportFailure and returns false.
 */
package consent

import adapters.ConsentSdkAdapter
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.analytics.ktx.analytics
import app.logging.ErrorReporter
import com.google.firebase.ktx.Firebase

class FirebaseConsent(
  override val logger: ErrorReporter
): ConsentSdkAdapter(name = "Firebase", logger) {
  override val name: String = "Firebase"

  override fun applyConsent(consent: Boolean, doNotSell: Boolean): Boolean {
    return try {
      val consentStatus = if (consent) {
        ConsentStatus.GRANTED
      } else {
        ConsentStatus.DENIED
      }
      // Both storage types always get the same status. For example, consent=false sends DENIED for
      // analytics and ad storage alike, and doNotSell has no effect here.
      val consentSettings = mapOf(
        ConsentType.ANALYTICS_STORAGE to consentStatus,
        ConsentType.AD_STORAGE to consentStatus
      )
      Firebase.analytics.setConsent(consentSettings)
      true
    } catch (e: Exception) {
      reportFailure(e)
      false
    }
  }
}

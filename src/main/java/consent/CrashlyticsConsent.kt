/*
 * Turns Crashlytics crash collection on or off to match consent, ignoring doNotSell. An exception
 * is passed to reportFailure and the method returns false.
 */
package consent

import adapters.ConsentSdkAdapter
import com.google.firebase.crashlytics.ktx.crashlytics
import app.logging.ErrorReporter
import com.google.firebase.ktx.Firebase

class CrashlyticsConsent(
  override val logger: ErrorReporter
): ConsentSdkAdapter(name = "Crashlytics", logger) {
  override val name: String = "Crashlytics"

  override fun applyConsent(consent: Boolean, doNotSell: Boolean): Boolean {
    return try {
      Firebase.crashlytics.setCrashlyticsCollectionEnabled(consent)
      true
    } catch (e: Exception) {
      reportFailure(e)
      false
    }
  }
}

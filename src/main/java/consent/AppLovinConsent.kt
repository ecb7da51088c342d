/*
 * Sets AppLovin privacy flags from a consent decision. It first checks that the SDK class can be
 * loaded, and any failure goes through reportFailure before the method returns false.
 */
package consent

import adapters.ConsentSdkAdapter
import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings
import app.logging.ErrorReporter

class AppLovinConsent(
  override val logger: ErrorReporter,
  private val context: Context,
): ConsentSdkAdapter(name = "App Lovin", logger) {
  override val name: String = "App Lovin"

  override fun applyConsent(consent: Boolean, doNotSell: Boolean): Boolean {
    try {
      // Fails when the AppLovin SDK is not on the classpath
      Class.forName("com.applovin.sdk.AppLovinPrivacySettings")
    } catch (e: Exception) {
      reportFailure(e)
      return false
    }

    return try {
      // Only one flag is set per call: with doNotSell, consent=true becomes setDoNotSell(false);
      // otherwise consent goes straight to setHasUserConsent.
      if (doNotSell) {
        AppLovinPrivacySettings.setDoNotSell(!consent, context)
      } else {
        AppLovinPrivacySettings.setHasUserConsent(consent, context)
      }
      true
    } catch (e: Exception) {
      reportFailure(e)
      false
    }
  }
}

/*
 * Passes consent to IronSource either as a do-not-sell metadata value or as general consent. A
 * missing SDK class and a failed call are both reported and returned as false.
 */
package consent

import adapters.ConsentSdkAdapter
import com.ironsource.mediationsdk.IronSource
import app.logging.ErrorReporter

class IronSourceConsent(
  override val logger: ErrorReporter
): ConsentSdkAdapter(name = "Iron Source", logger) {
  override val name: String = "Iron Source"

  override fun applyConsent(consent: Boolean, doNotSell: Boolean): Boolean {
    return try {
      // Fails when the IronSource SDK is not on the classpath
      Class.forName("com.ironsource.mediationsdk.IronSource")

      if (doNotSell) {
        // The stored value is the string form of the inverted flag, so consent=true stores
        // "false".
        IronSource.setMetaData("do_not_sell", (!consent).toString())
      } else {
        IronSource.setConsent(consent)
      }

      true
    } catch (e: Exception) {
      reportFailure(e)
      false
    }
  }
}

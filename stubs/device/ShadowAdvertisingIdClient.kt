package stubs.device

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.UUID

/**
 * Stand-in for the device's Google Play services advertising id (an ad service), which Robolectric's
 * device does not have: the app asks AdvertisingIdClient at start and waits for its answer. This device
 * answers with one id per run, tracking not limited. Registered for every run in robolectric.properties.
 */
@Implements(AdvertisingIdClient::class)
class ShadowAdvertisingIdClient {
    companion object {
        private val id = UUID.randomUUID().toString()

        @JvmStatic
        @Implementation
        fun getAdvertisingIdInfo(context: Context): AdvertisingIdClient.Info = AdvertisingIdClient.Info(id, false)
    }
}

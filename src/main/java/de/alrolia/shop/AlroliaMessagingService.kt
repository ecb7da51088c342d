/*
 * Receives Firebase messages and push tokens. Messages from the Emarsys SDK are passed on only
 * while the stored notification status is "enabled", and every token goes to both the Emarsys SDK
 * and Adjust.
 */
package de.alrolia.shop

import android.os.Handler
import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import de.alrolia.shop.model.preferences.AppPreferences
import timber.log.Timber

class AlroliaMessagingService : InjectedMessagingService() {
    lateinit var sharedPreferences: AppPreferences

    override fun onMessageReceived(message: RemoteMessage) {
        // Only the exact value "enabled" lets messages through. Any other status, including an
        // unset one, drops the message after logging it.
        if (sharedPreferences.getNotificationStatus() == "enabled") {
            Timber.d("AlroliaMessagingService|Notification message: body=" + message.data)
            val data = message.data
            // Only messages sent by the engage SDK are handled here
            if (data.containsKey("ems_msg") || data.containsKey("ems.version")) {
                com.emarsys.service.EmarsysFirebaseMessagingServiceUtils.handleMessage(this, message)
            }
        } else {
            Timber.d("AlroliaMessagingService|Not showing notification. Notifications disabled, message: body=" + message.data)
        }
    }

    override fun onNewToken(token: String) {
        com.emarsys.Emarsys.push.setPushToken(token)
        Adjust.setPushToken(token, applicationContext)
    }

    override fun onCreate() {
        super.onCreate()
        // The current token is fetched at service start and sent through onNewToken, so both SDKs
        // receive it even if Firebase never calls onNewToken with a new token.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> onNewToken(token) }
    }
}

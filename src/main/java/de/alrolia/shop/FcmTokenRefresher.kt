/*
 * Once a completion callback reports no error, fetches the current Firebase Messaging token and
 * saves it to the preferences when the fetch succeeds; an error or a failed fetch leaves the
 * stored token unchanged.
 */
package de.alrolia.shop

import com.emarsys.core.api.result.CompletionListener
import com.google.firebase.messaging.FirebaseMessaging
import de.alrolia.shop.model.preferences.AppPreferences

class FcmTokenRefresher(val preferences: AppPreferences) : CompletionListener {
    override fun onCompleted(error: Throwable?) {
        if (error == null) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { fcmToken ->
                preferences.setFcmToken(fcmToken)
            }
        }
    }
}

// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served by the registry): keeps the
// setup, the contact and the push token the app hands it (in SharedPreferences, as the SDK does)
// and the event handlers that get the push and in-app events. There is no Emarsys server here.
package com.emarsys

import android.content.Context
import android.content.SharedPreferences
import app.event.BufferingEventHandler
import app.features.FeatureRegistry
import com.emarsys.common.feature.InnerFeature
import com.emarsys.config.EmarsysConfig
import com.emarsys.core.api.result.CompletionListener
import com.emarsys.mobileengage.api.event.EventHandler

object Emarsys {
    private var preferences: SharedPreferences? = null

    private fun store(): SharedPreferences =
        preferences ?: throw IllegalStateException("Emarsys.setup was not called")

    @JvmStatic
    fun setup(emarsysConfig: EmarsysConfig) {
        preferences = emarsysConfig.application.getSharedPreferences("emarsys", Context.MODE_PRIVATE)
        store().edit().putString("applicationCode", emarsysConfig.applicationCode).apply()
        emarsysConfig.experimentalFeatures.forEach { FeatureRegistry.enable(it) }
        if (emarsysConfig.applicationCode != null) FeatureRegistry.enable(InnerFeature.MOBILE_ENGAGE)
        if (emarsysConfig.merchantId != null) FeatureRegistry.enable(InnerFeature.PREDICT)
    }

    @JvmStatic
    @JvmOverloads
    fun setContact(contactFieldId: Int, contactFieldValue: String, completionListener: CompletionListener? = null) {
        store().edit().putInt("contactFieldId", contactFieldId).putString("contactFieldValue", contactFieldValue).apply()
        completionListener?.onCompleted(null)
    }

    @JvmStatic
    @JvmOverloads
    fun clearContact(completionListener: CompletionListener? = null) {
        store().edit().remove("contactFieldId").remove("contactFieldValue").apply()
        completionListener?.onCompleted(null)
    }

    object push {
        // with APP_EVENT_CACHE on, events that come before the app's handler wait in the project's buffer
        internal val notificationHandler = BufferingEventHandler()
        internal val silentMessageHandler = BufferingEventHandler()

        @JvmStatic
        fun setNotificationEventHandler(eventHandler: EventHandler) {
            notificationHandler.setDelegate(eventHandler)
        }

        @JvmStatic
        fun setSilentMessageEventHandler(eventHandler: EventHandler) {
            silentMessageHandler.setDelegate(eventHandler)
        }

        @JvmStatic
        fun setPushToken(pushToken: String) {
            store().edit().putString("pushToken", pushToken).apply()
        }
    }

    object inApp {
        internal val handler = BufferingEventHandler()

        @JvmStatic
        fun setEventHandler(eventHandler: EventHandler) {
            handler.setDelegate(eventHandler)
        }
    }

    object config {
        @JvmStatic
        fun changeApplicationCode(applicationCode: String?, completionListener: CompletionListener? = null) {
            store().edit().putString("applicationCode", applicationCode).apply()
            completionListener?.onCompleted(null)
        }
    }
}

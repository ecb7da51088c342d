// Stand-in for the Emarsys SDK's push handling (com.emarsys:emarsys-firebase, not served by the
// registry): shows an Emarsys push as a notification whose tap opens NotificationOpenedActivity;
// a silent one ("ems.silent") goes straight to the silent message event handler.
package com.emarsys.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.emarsys.Emarsys
import com.emarsys.NotificationOpenedActivity
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

object EmarsysFirebaseMessagingServiceUtils {
    /** False for a message that Emarsys did not send. */
    @JvmStatic
    fun handleMessage(context: Context, remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        if (!data.containsKey("ems_msg") && !data.containsKey("ems.version")) return false
        if (data["ems.silent"] == "true") {
            Emarsys.push.silentMessageHandler.handleEvent(context, "push:payload", JSONObject(data as Map<*, *>))
            return true
        }
        val payload = Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }
        val intent = Intent(context, NotificationOpenedActivity::class.java).putExtra("payload", payload)
        val id = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
        val notification = NotificationCompat.Builder(context, data["channel_id"] ?: "ems_default")
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(data["title"])
            .setContentText(data["body"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        context.getSystemService(NotificationManager::class.java)?.notify(id, notification)
        return true
    }
}

// Stand-in for the Emarsys SDK's NotificationOpenedActivity (com.emarsys:emarsys-sdk, not served):
// opened by a tap on an Emarsys notification, it hands the push payload to the notification event
// handler as a "push:payload" event, brings up the app and closes.
package com.emarsys

import android.app.Activity
import android.os.Bundle
import org.json.JSONObject

class NotificationOpenedActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.getBundleExtra("payload")
        val payload = JSONObject()
        extras?.keySet()?.forEach { key -> payload.put(key, extras.get(key)) }
        Emarsys.push.notificationHandler.handleEvent(this, "push:payload", payload)
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }
}

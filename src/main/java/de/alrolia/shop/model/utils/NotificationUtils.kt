package de.alrolia.shop.model.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user lets the app post notifications. */
fun Context.isNotificationsEnabled(): Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()

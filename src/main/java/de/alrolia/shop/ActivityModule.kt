package de.alrolia.shop

import android.app.Activity

/**
 * The activity an ActivityComponent is built for; ActivitySubcomponent's activity builder sets it.
 */
class ActivityModule(@JvmField val activity: Activity)

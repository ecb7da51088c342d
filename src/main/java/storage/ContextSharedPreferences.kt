package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's default preferences file (<package>_preferences.xml), which older versions of the app
 * wrote; AppPreferences reads it as its third, "old" preferences.
 */
class ContextSharedPreferences(context: Context) :
    SharedPreferences by context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

package app.network

import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveLong

class StartPageResetCallback(private val preferences: AppPreferences) : RoomDatabase.a_2() {
    /**
     * Zeroes startPageUpdate in both the stored preference and the in-memory field.
     */
    override fun a(database: FrameworkSQLiteDatabase) {
        preferences.sharedPreferences.saveLong("startPageUpdate", 0L)
        preferences.startPageUpdate = 0L
    }
}

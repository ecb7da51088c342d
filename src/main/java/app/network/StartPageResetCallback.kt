/*
 * When Room first creates the database, the start-page update timestamp is reset to 0, both in
 * stored preferences and in memory.
 */
package app.network

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveLong

class StartPageResetCallback(private val preferences: AppPreferences) : RoomDatabase.Callback() {
    override fun onCreate(database: SupportSQLiteDatabase) {
        preferences.preferences.saveLong("startPageUpdate", 0L)
        preferences.startPageUpdate = 0L
    }
}

package app.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import dbschema.DATABASE_MIGRATION_QUERIES

class CacheDatabaseHelper(context: Application, cursorFactory: LinkedHashMap<*, *>) : AbstractDatabaseHelper(context, cursorFactory) {

    override fun onCreate(db: SQLiteDatabase) {
        // A new database runs every migration from version 0 to 5, so creation and upgrade share
        // one path.
        onUpgrade(db, 0, 5)
    }

    // Runs every migration step from the old version up to the new one
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Index i holds the steps from version i to i+1; upgrading 2 to 5 runs indexes 2, 3 and 4.
        for (currentVersion in oldVersion until newVersion) {
            DATABASE_MIGRATION_QUERIES[currentVersion].forEach { sqlStatement -> db.execSQL(sqlStatement) }
        }
    }
}

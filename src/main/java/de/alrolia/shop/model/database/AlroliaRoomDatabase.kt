package de.alrolia.shop.model.database

import androidx.room.RoomDatabase

import app.dao.CategoryDao
import app.dao.ProductItemDao
import app.dao.StartPageElementDao

/**
 * AlroliaRoomDatabase_Impl implements these accessors, creating each DAO once, lazily.
 */
abstract class AlroliaRoomDatabase : RoomDatabase() {

    abstract fun productItemDao(): ProductItemDao

    abstract fun categoryDao(): CategoryDao

    abstract fun startPageElementDao(): StartPageElementDao
}

package de.alrolia.shop

import java.util.concurrent.ConcurrentHashMap

/** The app's in-memory cache for the session; emptied at logout with the stored user data. */
object AppCache {
    private val entries = ConcurrentHashMap<String, Any>()

    fun clear() = entries.clear()
}

// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served by the
// registry): an in-memory database of collections of documents, ordered by document id, seeded
// from the app's assets (firestore/<collection>.json: a JSON object of document id to fields) when
// a collection is first used. Queries (limit, startAfter, whereEqualTo), reads and merged writes
// work on it; nothing leaves the device.
package com.google.firebase.firestore

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import java.util.TreeMap
import org.json.JSONObject

class FirebaseFirestore private constructor(private val context: Context?) {
    private val collections = HashMap<String, TreeMap<String, MutableMap<String, Any?>>>()

    @Synchronized
    internal fun documents(path: String): TreeMap<String, MutableMap<String, Any?>> = collections.getOrPut(path) {
        val seeded = TreeMap<String, MutableMap<String, Any?>>()
        val json = try {
            context?.assets?.open("firestore/$path.json")?.bufferedReader()?.use { it.readText() }
        } catch (e: java.io.IOException) {
            null
        }
        if (json != null) {
            val all = JSONObject(json)
            all.keys().forEach { id ->
                val fields = all.getJSONObject(id)
                seeded[id] = fields.keys().asSequence().associateWithTo(HashMap()) { plain(fields.get(it)) }
            }
        }
        seeded
    }

    /** A seed value as Firestore hands it out: nested objects as maps, arrays as lists, JSON null as null. */
    private fun plain(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
        is org.json.JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
        else -> value
    }

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal val listeners = HashMap<String, MutableList<Pair<Query, EventListener<QuerySnapshot>>>>()

    /** Hands each listener of the collection at path a fresh snapshot of its query. */
    internal fun notifyListeners(path: String) {
        val current = synchronized(this) { listeners[path]?.toList().orEmpty() }
        current.forEach { (query, listener) -> listener.onEvent(query.get().result, null) }
    }

    companion object {
        private var instance: FirebaseFirestore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseFirestore = instance ?: FirebaseFirestore(
            try {
                FirebaseApp.getInstance().applicationContext
            } catch (e: IllegalStateException) {
                null
            },
        ).also { instance = it }
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val limit: Long = Long.MAX_VALUE,
    private val startAfterId: String? = null,
) {
    fun limit(limit: Long): Query = Query(firestore, path, filters, limit, startAfterId)

    fun startAfter(snapshot: DocumentSnapshot): Query = Query(firestore, path, filters, limit, snapshot.id)

    fun whereEqualTo(field: String, value: Any?): Query = Query(firestore, path, filters + (field to value), limit, startAfterId)

    /** Called at once with the current documents and again after each write to the collection, until removed. */
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val entry = this to listener
        synchronized(firestore) { firestore.listeners.getOrPut(path) { mutableListOf() }.add(entry) }
        listener.onEvent(get().result, null)
        return ListenerRegistration { synchronized(firestore) { firestore.listeners[path]?.remove(entry) } }
    }

    fun get(): Task<QuerySnapshot> {
        val documents = synchronized(firestore) {
            val all = firestore.documents(path)
            (if (startAfterId == null) all else all.tailMap(startAfterId, false)).entries
                .filter { (_, fields) -> filters.all { (field, value) -> fields[field] == value } }
                .take(limit.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
                .map { (id, fields) -> DocumentSnapshot(id, HashMap(fields)) }
        }
        return Tasks.forResult(QuerySnapshot(documents))
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, path, documentPath)
}

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String,
    val id: String,
) {
    fun set(data: Map<String, Any?>, options: SetOptions): Task<Void?> {
        synchronized(firestore) {
            val documents = firestore.documents(path)
            val fields = if (options.merge) documents[id] ?: HashMap() else HashMap()
            fields.putAll(data)
            documents[id] = fields
        }
        firestore.notifyListeners(path)
        return Tasks.forResult(null)
    }
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge(): SetOptions = SetOptions(true)
    }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

class DocumentSnapshot internal constructor(val id: String, private val data: Map<String, Any?>) {
    fun get(field: String): Any? = data[field]

    /** The fields mapped onto the class's properties by name. */
    fun <T> toObject(valueType: Class<T>): T? = Gson().run { fromJson(toJsonTree(data), valueType) }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String) : Exception(message)

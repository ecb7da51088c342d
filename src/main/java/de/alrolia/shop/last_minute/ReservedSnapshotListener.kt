/*
 * Each snapshot is mapped whole to products, so onEntries receives the full current list every
 * time, not only the changes.
 */
package de.alrolia.shop.last_minute

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

/** Hands the collection's products to onEntries, each marked reserved when its document's "reserved" is true. */
class ReservedSnapshotListener(
    private val repository: LastMinuteRepository,
    private val onEntries: (List<LastMinuteProductModel>) -> Unit,
) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        // A failed snapshot arrives with a null value, and then nothing is passed on.
        val documents = value?.documents ?: return
        onEntries(documents.mapNotNull { document ->
            val reserved = document.get("reserved")
            // A document that doesn't convert is dropped. Reserved holds only for the boolean true
            // or the string "true"; a missing field means not reserved.
            document.toObject(LastMinuteProductModel::class.java)
                ?.copy(isProductReserved = reserved == true || reserved == "true")
        })
    }
}

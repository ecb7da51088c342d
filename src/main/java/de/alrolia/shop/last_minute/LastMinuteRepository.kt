/*
 * Loads last-minute offers from a Firestore collection whose name depends on the current language,
 * drops those whose ids are already stored through the DAO, and hands the rest to a callback. Each
 * document becomes a LastMinuteProductModel with a currency, timer threshold, random start second
 * and display price set here. The lastDocument field is shared between calls and marks where the
 * next page query starts. Reservations are merged back into Firestore, and taken products are
 * saved locally. Tasks.await blocks, so the network methods must run off the main thread.
 */
package de.alrolia.shop.last_minute

import com.google.android.gms.tasks.Tasks.await
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import de.alrolia.shop.model.preferences.AppPreferences
import app.locale.LocalizedSettings as LanguageResourcesProvider
import timber.log.Timber
import utils.Language
import utils.UrlKey
import java.util.Calendar
import java.util.Random

class LastMinuteRepository(
    sharedPreferences: AppPreferences,
    languageResourcesProvider: LanguageResourcesProvider,
    lastMinuteDao: LastMinuteDao
) {

    private val preferences = sharedPreferences
    private val languageResourcesProvider = languageResourcesProvider
    internal val lastMinuteDao = lastMinuteDao

    /**
     * The collection name is resolved on first access, so it follows the language active at that
     * moment and stays fixed for this instance.
     */
    internal val firebaseCollection = lazy {
        Firebase.firestore.collection(
            languageResourcesProvider.urls.getUrlWithFallback(
                languageResourcesProvider.language.name,
                UrlKey.LAST_MINUTE_DATABASE_NAME_V2
            )
        )
    }

    /**
     * This is the paging cursor, used as the startAfter point by queryAfterDocument; a null value
     * stops both paging loops.
     */
    var lastDocument: DocumentSnapshot? = null

    suspend fun getLastMinuteProducts(
        pageSize: Int,
        getProductsFromCache: Boolean,
        callback: (List<LastMinuteProductModel>) -> Unit
    ) {
        var offersList: List<LastMinuteProductModel>
        val queryTask = firebaseCollection.value.limit(pageSize.toLong())
        // await blocks until the first page arrives and throws if the query fails; a null result
        // ends the call without invoking the callback.
        val querySnapshot = await(queryTask.get()) ?: run {
            Timber.tag("FirebaseFirestore").d("Query is empty")

            return
        }
        // Both branches page until pageSize models are collected or no documents are left; they
        // differ in which DAO read supplies the ids to exclude.
        offersList = if (getProductsFromCache)
            getProducts(querySnapshot, pageSize)
        else
            getProductsThatAreNotInDatabase(querySnapshot, pageSize)
        // The callback runs only for a non-empty list, so an empty page reaches callers only as a
        // log line.
        if (offersList.isEmpty()) {
            Timber.tag("FirebaseFirestore").d("List is empty")
        } else {
            callback(offersList)
        }
    }

    private suspend fun getProducts(
        querySnapshot: QuerySnapshot,
        pageSize: Int
    ): List<LastMinuteProductModel> {
        val lastMinuteEntityList = lastMinuteDao.getAllEntities()
        val productIdList = lastMinuteEntityList.map { it.id }

        // An empty first page leaves the cursor where the previous call put it.
        if (querySnapshot.documents.isNotEmpty()) {
            lastDocument = querySnapshot.documents.last()
        }
        var modelsList =
            querySnapshot.documents.toModels().filterNot { it.id in productIdList }.toMutableList()

        // Page through the collection until enough products are collected or no documents are left
        while (modelsList.size < pageSize) {
            val document = lastDocument ?: break
            // The query asks only for the shortfall: with pageSize 10 and 7 models left after
            // filtering, it uses limit 3 and starts after the cursor.
            val nextSnapshot = queryAfterDocument(
                (pageSize - modelsList.size).toLong(),
                document
            )
                ?: return emptyList()
            if (nextSnapshot.documents.isEmpty()) break

            val childModels =
                nextSnapshot.documents.toModels().filterNot { it.id in productIdList }
            lastDocument = nextSnapshot.documents.last()

            // Later pages are inserted at the front, so the newest batch comes first in the
            // result.
            modelsList.addAll(0, childModels)
        }

        // Take over the display price of products that are already stored
        val lastMinuteEntityListFlow = lastMinuteDao.getAllEntitiesList()
        modelsList = modelsList.map {
            // Entities are matched by id; if several share an id, the first one supplies the
            // price.
            val filter = lastMinuteEntityListFlow.filter { entity -> entity.id == it.id }
            if (filter.isNotEmpty()) {
                val entity = filter.first()
                it.copy(
                    displayPrice = entity.displayPrice,
                )
            } else {
                it
            }
        }.toMutableList()

        return modelsList
    }

    private suspend fun getProductsThatAreNotInDatabase(
        querySnapshot: QuerySnapshot,
        pageSize: Int
    ): List<LastMinuteProductModel> {
        // This path does not move the cursor from the first snapshot, so paging continues after
        // whatever document the previous call left; with a null cursor only this first page is
        // returned.
        var modelsList = querySnapshot.documents.toModels().filter { item ->
            item.id !in lastMinuteDao.getEntitiesSnapshot().map { it.id }
        }.toMutableList()

        // Page through the collection until enough products are collected or no documents are left
        while (modelsList.size < pageSize) {
            val document = lastDocument ?: break
            val nextSnapshot = queryAfterDocument(
                (pageSize - modelsList.size).toLong(),
                document
            )
                ?: return emptyList()
            if (nextSnapshot.documents.isEmpty()) break

            val list = nextSnapshot.documents.toModels().filter { item ->
                item.id !in lastMinuteDao.getEntitiesSnapshot().map { it.id }
            }
            lastDocument = nextSnapshot.documents.last()

            modelsList.addAll(0, list)
        }

        return modelsList
    }

    fun isAvailable(): Boolean {
        // The collection name is resolved afresh here, not through the lazy collection.
        return !languageResourcesProvider.urls.isDemoUser() && languageResourcesProvider.urls.getUrlWithFallback(
            languageResourcesProvider.language.name,
            UrlKey.LAST_MINUTE_DATABASE_NAME_V2
        ).isNotEmpty()
    }

    private fun List<DocumentSnapshot>.toModels() = mapNotNull {
        val offer = it.toObject(LastMinuteProductModel::class.java)?.let { product ->
            val timerDuration = preferences.sharedPreferences.getInt("lastMinuteTimerEnd", 60)
            val currency = if (preferences.getLanguage() == Language.pl) "zł" else "€"
            // The stored flag may be a string or a boolean: "true" gives true, any other string
            // gives false, and a boolean is used as is.
            val reserved = it.get("reserved")

            // The start second falls between 0 and timerDuration minus 1, so 0..59 with the
            // default. The display price is parsed from the promo start amount, "1299" giving 1299
            // and an empty amount giving 0.
            product.copy(
                secondsThreshold = timerDuration,
                promoEndPrice = product.promoEndPrice.copy(currency = currency),
                promoStartPrice = product.promoStartPrice.copy(currency = currency),
                retailPrice = product.retailPrice.copy(currency = currency),
                isProductReserved = if (reserved is String) reserved == "true" else reserved as Boolean,
                receivedTimeStamp = Calendar.getInstance().timeInMillis,
                second = Random().nextInt(timerDuration).toLong(),
                displayPrice = if (product.promoStartPrice.amount.isEmpty()) 0L
                else product.promoStartPrice.amount.toLong(),
            )
        }

        offer
    }

    private fun queryAfterDocument(limit: Long, document: DocumentSnapshot): QuerySnapshot? {
        return await(firebaseCollection.value.limit(limit).startAfter(document).get())
    }

    fun markReserved(id: String) {
        try {
            val productQuerySnapshot = await(firebaseCollection.value.whereEqualTo("id", id).get())
            // If no document has this id, first() throws and the failure is only logged, like a
            // network error.
            val documentId = productQuerySnapshot.documents.first().id
            val productDocument = firebaseCollection.value.document(documentId)

            // The merge writes just this field and keeps the rest of the document.
            val updateData = mapOf("reserved" to true)

            await(
                productDocument.set(
                    updateData,
                    SetOptions.merge()
                )
            )
        } catch (exception: Exception) {
            Timber.tag("LastMinuteRepository").e(exception)
        }
    }

    /** Keeps the deal the user takes from the others: it is reserved in the store, as a swipe to the bag does. */
    fun saveProductId(id: String) = markReserved(id)

    suspend fun saveProduct(product: LastMinuteProductModel, activationStatus: Boolean) {
        // A zero display price marks the entity as deactivated, and activationStatus is stored as
        // its reserved flag.
        val lastMinuteEntity = LastMinuteEntity(
            id = product.id,
            displayPrice = product.displayPrice,
            receivedTimeStamp = product.receivedTimeStamp,
            deactivatedTimeStamp = product.displayPrice == 0L,
            isReserved = activationStatus,
        )

        lastMinuteDao.insert(lastMinuteEntity)
    }
}

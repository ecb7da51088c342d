/*
 * Runs a ticking last-minute deal listing and the cart actions on its cards. Every 200 ms,
 * productFlow takes the current Products state, counts down reservations, saves and drops cards
 * that reached price 0 or were skipped, and tops the list back up to 20 from the repository.
 * reservedFlow streams reservation snapshots. The startObservingDatabase helper combines the two
 * flows and writes the result back into mutableListingState, which the next tick reads again. The
 * helper classes share this state: addToCart and removeCardOnPosition flag cards in it, and
 * getCartItems reports the bag through a callback.
 */
package de.alrolia.shop.last_minute

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import shop.api.ShopApi as OneShopApi
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveBoolean as setBoolean
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.products.data.ProductsRepository
import logging.Logger as AppLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit

class LastMinuteListingViewModel(
    internal val repository: LastMinuteRepository,
    internal val productsRepository: ProductsRepository,
    internal val trackingService: TrackingService,
    private val sharedPreferences: AppPreferences,
    internal val oneShopApi: OneShopApi,
    internal val logger: AppLogger,
    internal val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * productFlow does nothing until startObservingDatabase puts a Products value here, and the
     * combined result is written back here on every tick.
     */
    internal val mutableListingState = MutableStateFlow<ListingState>(ListingState.Initial)
    /**
     * Set by the first tick, so INITIALIZE is emitted only once per ViewModel instance and UPDATE
     * after that.
     */
    private var isInitialized: Boolean = false

    val listingState: StateFlow<ListingState> get() = mutableListingState

    internal val mutableCartState = MutableStateFlow<CartState>(CartState.Idle)
    val cartState: StateFlow<CartState> get() = mutableCartState

    /**
     * Fixed for the lifetime of this ViewModel and sent with every add-to-cart tracking event.
     */
    internal val sessionId = UUID.randomUUID().toString()

    internal val reservedFlow: Flow<List<LastMinuteProductModel>> = channelFlow {
        // An empty list goes out first because combine waits until each flow has emitted once, so
        // the listing can tick before the first snapshot arrives.
        send(emptyList())
        val listenerRegistration = repository.firebaseCollection.value.addSnapshotListener(
            ReservedSnapshotListener(
                repository = repository
            ) { entries ->
                viewModelScope.launch(Dispatchers.IO) {
                    send(entries)
                }
            }
        )
        // The snapshot listener stays registered only while a collector is active and is removed
        // when collection is cancelled.
        awaitClose { listenerRegistration.remove() }
    }

    internal val productFlow = flow {
        while (true) {
            // One tick is 200 ms, the same amount the reservation countdown below subtracts per
            // pass.
            delay(timeMillis = 200)
            (mutableListingState.value as? ListingState.Products)?.let { productState ->
                productState.products!!.map { product ->
                    var updatedModel = product
                    // A card whose price has fallen below its promo end amount is flagged as
                    // skipped, for example displayPrice 4 against an amount of 5, so the partition
                    // below removes it.
                    if (product.displayPrice < product.promoEndPrice.amount.toDouble()) {
                        updatedModel.wasProductSkipped = true
                    }

                    // This is the whole seconds since the product was received. For example, a
                    // product received 90,500 ms ago gives 90.
                    val reservedTime = TimeUnit.MILLISECONDS.toSeconds(
                        Calendar.getInstance().timeInMillis - updatedModel.receivedTimeStamp
                    )
                    // With second at 1 this is false, because 1 - 1 is not greater than 0.
                    val hasSecondsLeft = updatedModel.second - 1 > 0
                    // An unreserved card is recomputed only when its elapsedTime differs from
                    // reservedTime modulo secondsThreshold. For example, 90 % 30 = 0 means no
                    // update if elapsedTime is already 0.
                    if (!updatedModel.isProductReserved &&
                        updatedModel.elapsedTime != reservedTime % updatedModel.secondsThreshold
                    ) {
                        updatedModel = updatedModel.getUpdatedProduct(hasSecondsLeft, reservedTime)
                    } else if (updatedModel.isProductReserved && !updatedModel.wasInitialized) {
                        updatedModel = updatedModel.getUpdatedProduct(hasSecondsLeft, reservedTime)
                    } else if (updatedModel.isProductReserved && updatedModel.wasInitialized
                    ) {
                        // Counts the reservation down; the price drops to 0 once it has run out.
                        updatedModel = updatedModel.run {
                            // Starting from reservedTime 500, the passes give 300, then 100, then
                            // -100. On that third pass the price becomes 0.
                            copy(
                                reservedTime = updatedModel.reservedTime.minus(200),
                                displayPrice = if (updatedModel.reservedTime.minus(200) > 0) updatedModel.displayPrice else 0
                            )
                        }
                    }
                    updatedModel
                }.let { productList ->
                    // Products without a price or skipped by the user are saved and leave the list.
                    val (productsToBeSaved, productToBeDisplayed) = productList.partition { it.displayPrice == 0L || it.wasProductSkipped }
                    productsToBeSaved.forEach { product ->
                        repository.saveProduct(product = product, activationStatus = product.wasProductSkipped)
                    }
                    // The shortened list is published as a DELETE state before any refill, but
                    // only when cards were actually lost.
                    if (productToBeDisplayed.size < 20)
                        emit(
                            ListingState.Products(
                                products = productToBeDisplayed,
                                action = Action.DELETE
                            )
                        )

                    // The list is topped up to 20 products, new ones first.
                    val productsDiff = 20 - productToBeDisplayed.size
                    // Only the callback assigns this. If it has not assigned a list, the merge
                    // keeps just the remaining cards.
                    var filteredProductList: List<LastMinuteProductModel> = emptyList()
                    if (productToBeDisplayed.size < 20)
                        repository.getLastMinuteProducts(productsDiff, getProductsFromCache = false,
                            callback = { products -> filteredProductList = products
                            })

                    filteredProductList = filteredProductList.plus(productToBeDisplayed)
                    // Every card in the merged list, old or new, is saved with activationStatus
                    // false.
                    filteredProductList.forEach {
                        repository.saveProduct(product = it, activationStatus = false)
                    }

                    if (isInitialized) {
                        emit(
                            ListingState.Products(
                                products = filteredProductList,
                                action = Action.UPDATE
                            )
                        )
                    } else {
                        isInitialized = true
                        // The tutorial flag is read before it is written below. Only the first
                        // INITIALIZE after the preference is cleared carries false.
                        emit(
                            ListingState.Products(
                                products = filteredProductList,
                                action = Action.INITIALIZE,
                                tutorialDisplayed = sharedPreferences.preferences.getBoolean(
                                    "wasLastMinuteTutorialDisplayerd", false
                                )
                            )
                        )
                        sharedPreferences.preferences.setBoolean("wasLastMinuteTutorialDisplayerd", true)
                    }
                }
            }
        }
    }

    /** The listing as the fragment reads it. */
    val productsState: StateFlow<ListingState> get() = listingState

    /** Loads the first twenty deals and keeps the listing ticking, off the main thread (the store's reads block). */
    fun startObservingDatabase() {
        viewModelScope.launch(ioDispatcher) { LastMinuteListingViewModelStartObservingDatabase1(this@LastMinuteListingViewModel).execute(this) }
    }

    /**
     * Runs synchronously on the caller's thread and only flags the card. The next tick saves it
     * and removes it.
     */
    fun removeCardOnPosition(position: Int) = LastMinuteListingViewModelRemoveCardOnPosition1(this, position).execute()

    fun addToCart(position: Int, onCartResponse: (de.alrolia.shop.model.response.cart.UserData) -> Unit) {
        // The selection, reservation, cart call and tracking run in the helper on ioDispatcher.
        viewModelScope.launch(ioDispatcher) { LastMinuteListingViewModelAddToCart1(this@LastMinuteListingViewModel, position, onCartResponse).execute() }
    }

    /** Hands the user's bag count to onCartResponse; a failure is only logged. */
    fun getCartItems(onCartResponse: (de.alrolia.shop.model.response.cart.UserData) -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // onCartResponse is invoked on ioDispatcher, not on the main thread.
                onCartResponse(oneShopApi.fetchUserData())
            } catch (e: Exception) {
                logger.log(logging.LogLevel.ERROR, "LastMinuteListingViewModel", e)
            }
        }
    }
}

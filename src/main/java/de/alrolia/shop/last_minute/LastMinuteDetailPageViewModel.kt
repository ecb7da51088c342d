/*
 * Drives a last-minute product page. getProductById loads details into productState, then
 * startTimer swaps those details for the itemData it was given and re-evaluates that product every
 * 200 ms as seconds and price change. addToCart acts only on a product in the ProductLoaded state
 * (the alias for TimerTick): it cancels the timer, moves the page to ProductAddedToCart and sends
 * a tracking event. The timer coroutine and the add-to-cart coroutine both write productState, so
 * cancelling timerJob is what keeps ticks from overwriting the cart result. Business failures turn
 * the state into ProductError and are logged.
 */
package de.alrolia.shop.last_minute

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.last_minute.LastMinuteDetailPageUiState.Navigate as ProductAddedToCart
import de.alrolia.shop.last_minute.LastMinuteDetailPageUiState.ProductLoaded as ProductDetailsLoaded
import de.alrolia.shop.last_minute.LastMinuteDetailPageUiState.Unavailable as ProductError
import de.alrolia.shop.last_minute.LastMinuteDetailPageUiState.TimerTick as ProductLoaded
import de.alrolia.shop.last_minute.LastMinuteDetailPageUiState.Idle as ProductLoading
import de.alrolia.shop.last_minute.AddToCartState.Idle as TimerNotRunning
import de.alrolia.shop.model.tracking.TrackingEvents
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.products.data.ProductsRepository
import dispatchers.IoDispatcher
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger as AppLogger
import logging.LogLevel

class LastMinuteDetailPageViewModel(
    private val productsRepository: ProductsRepository,
    private val trackingService: TrackingService,
    private val lastMinuteRepository: LastMinuteRepository,
    private val logger: AppLogger,
    dispatcher: IoDispatcher
) : ViewModel() {
    val dispatcher: CoroutineDispatcher = dispatcher
    /**
     * Random for each ViewModel instance and sent as listingId, so every add-to-cart event from
     * one page instance shares it.
     */
    private val sessionId = UUID.randomUUID().toString()
    private val productState = MutableStateFlow<LastMinuteProductState>(ProductLoading)
    val productStateFlow = productState

    val timerState = MutableStateFlow<LastMinuteTimerState>(TimerNotRunning)
    val timerStateFlow = timerState

    /**
     * Holds the job from the latest startTimer call; addToCart cancels it after a successful cart
     * call.
     */
    var timerJob: Job? = null

    fun addToCart() {
        viewModelScope.launch(dispatcher) {
            // Does nothing unless the timer has already turned the state into ProductLoaded, for
            // example while details are still loading or after ProductError.
            val product = (productState.value as? ProductLoaded)?.product ?: return@launch

            // Saved before the cart request, so the id is stored even when the cart call then
            // fails.
            lastMinuteRepository.saveProductId(product.id)
            try {
                productsRepository.addToCart(product.hash, product.displayPrice.toInt(), product.id, product.variantid)

                // Cancelled only after the cart call returns, so ticks can still change the state
                // while the request runs.
                timerJob?.cancel()
                // Uses the product captured before the cart call, even if the timer moved the
                // state away from ProductLoaded during it.
                productState.value = ProductAddedToCart(product)

                trackingService.track(
                    TrackingEvents.lastMinuteAddToCart(
                        productId = product.id,
                        variantId = product.variantid,
                        currency = product.trackingCurrency,
                        availability = product.trackingAvailability,
                        lastMinutePrice = product.displayPrice,
                        originalPrice = product.retailPrice.amount.toDouble(),
                        listingId = sessionId
                    )
                )
            } catch (exception: BusinessException) {
                // Only BusinessException lands here; any other exception from the cart or tracking
                // call is not caught in this coroutine.
                productState.value = ProductError
                logger.log(LogLevel.ERROR, "LastMinuteListingViewModel", exception)
            }
        }
    }

    fun getProductById(productId: String) {
        viewModelScope.launch(dispatcher) {
            try {
                val product = productsRepository.getProductDetails(productId)
                // The page does not count down with this state: the timer's next pass replaces it
                // with ProductLoaded built from its own itemData.
                productState.value = ProductDetailsLoaded(product)
            } catch (exception: BusinessException) {
                productState.value = ProductError
                logger.log(LogLevel.ERROR, "LastMinuteDetailPageViewModel", exception)
            }
        }
    }

    fun startTimer(itemData: LastMinuteProductModel) {
        timerJob = viewModelScope.launch(dispatcher) {
            // The state is read before each delay and evaluated after it.
            var state = productState.value
            // If details arrived before the timer started, this switches to the countdown state at
            // once; otherwise the loop makes the switch on a later pass.
            if (state is ProductDetailsLoaded) {
                productState.value = ProductLoaded(itemData)
            }

            delay(200L)
            // Runs until timerJob or viewModelScope is cancelled; each delay is where cancellation
            // takes effect.
            while (true) {
                (state as? ProductLoaded)?.apply {
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(
                        Calendar.getInstance().timeInMillis - product.receivedTimeStamp
                    )
                    // Updates only when the whole seconds since receivedTimeStamp, taken modulo
                    // secondsThreshold, differ from elapsedTime. For example, 7,400 ms since
                    // receipt gives 7 seconds, which is 2 with a threshold of 5, so an elapsedTime
                    // of 1 triggers an update while 2 leaves the state untouched.
                    if (product.elapsedTime != seconds % product.secondsThreshold) {
                        val hasSecondsLeft = product.second - 1L > 0L
                        // When second is 1 or less, no seconds are left; if the price has then
                        // reached promoEndPrice or below, the offer ends as ProductError instead
                        // of another update.
                        if (!hasSecondsLeft && product.displayPrice <= product.promoEndPrice.amount.toLong()) {
                            productState.value = ProductError
                        } else {
                            // getUpdatedProduct receives the flag and the total seconds; its
                            // result is what the next pass compares against.
                            productState.value = ProductLoaded(product.getUpdatedProduct(hasSecondsLeft, seconds))
                        }
                    }
                }

                state = productState.value
                if (state is ProductDetailsLoaded) {
                    productState.value = ProductLoaded(itemData)
                }

                delay(200L)
            }
        }
    }
}

/*
 * Drives a seller's sales list: it fetches pages of second-hand orders from the repository, turns
 * each into a display model and publishes them through a state flow, with Compose states for
 * loading, messages and cart count beside it. updateMySalesData and loadMoreOrders both request
 * the page held in currentPage and pass non-empty results to updateOrderList, which appends them
 * to the orders already shown. The cancel and confirm actions call the repository first and, on
 * success, patch only the matching order in the current DataRetrieved state instead of reloading.
 * saveImage writes a bitmap into the public DCIM folder.
 */
package de.alrolia.shop.my_sales.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.alrolia.shop.R
import de.alrolia.shop.common.PriceFormatter
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.response.my_sales.OrderState
import de.alrolia.shop.model.response.my_sales.SecondHandOrder
import de.alrolia.shop.model.utils.parseLocalDateTime
import de.alrolia.shop.my_sales.data.MySalesRepository
import de.alrolia.shop.view.ui.common.InfoMessage
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import utils.common.SimpleDateFormatUtils
import java.io.File
import java.io.FileOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import de.alrolia.shop.my_sales.ui.MySalesState as MySalesUIState

class MySalesViewModel(
    private val dispatcher: dispatchers.AppDispatcher,
    private val context: Context,
    private val repository: MySalesRepository,
    private val priceFormatter: PriceFormatter
) : ViewModel() {
    /**
     * Filter for the order requests; null asks for every state, otherwise the enum name is sent
     * lowercased, so CONFIRMED is sent as "confirmed".
     */
    var orderState: OrderState? = null

    /**
     * Moves between Idle, Loading, DataRetrieved and Error; loadMoreOrders casts it to
     * DataRetrieved without a check.
     */
    val uiState: MutableStateFlow<MySalesUIState> = MutableStateFlow(MySalesUIState.Idle)

    /**
     * Written only by getUserData from the user's cart size.
     */
    val cartCount = mutableIntStateOf(0)

    /**
     * Holds the message and whether it should be shown; it starts with the default info and false.
     */
    private val messageState: MutableState<Pair<InfoMessage?, Boolean>> =
        mutableStateOf(Pair(InfoMessage.DefaultInfo, false))
    fun getMessageState() = messageState

    private val loadingState: MutableState<Boolean> = mutableStateOf(false)
    fun getLoadingState() = loadingState

    /**
     * currentPage is the next page to request and only grows after a non-empty page; totalPages is
     * overwritten by each response.
     */
    var currentPage: Int = 1
    var totalPages: Int = 1

    val cachedOrders: MutableStateFlow<Map<String, Boolean>> = MutableStateFlow(emptyMap())

    /**
     * Read-only view of cachedOrders; this class never writes to that flow.
     */
    val orders: StateFlow<Map<String, Boolean>>
        get() = cachedOrders

    private fun setLoading(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    private fun setMessage(message: Pair<InfoMessage, Boolean>) { messageState.value = message }

    /**
     * Returns a bitmap only for CONFIRMED orders; a BusinessException from the label request
     * yields null, as does any other state.
     */
    private suspend fun getLabelImage(orderState: OrderState, orderId: String): Bitmap? {
        val image: ByteArray
        if (orderState == OrderState.CONFIRMED) {
            try {
                image = repository.getLabel(orderId).bytes()
                return BitmapFactory.decodeByteArray(image, 0, image.size)
            } catch (ex: BusinessException) {
                // Without a label no image is shown
            }
        }
        return null
    }

    fun updateMySalesData() {
        // When data is already shown the state stays DataRetrieved with an emptied list and
        // isLoadingFilter set, rather than dropping to a full Loading state.
        if (uiState.value is MySalesUIState.DataRetrieved) {
            uiState.update {
                (it as MySalesUIState.DataRetrieved).copy(displayMySalesOrders = emptyList(), isLoadingFilter = true)
            }
        } else {
            uiState.value = MySalesUIState.Loading
        }
        viewModelScope.launch(dispatcher) {
            try {
                val ordersPagination = repository.getOrders(currentPage, orderState?.name?.lowercase())
                totalPages = ordersPagination.pagination.totalPages
                val orders = ordersPagination.data
                // An empty page leaves currentPage unchanged; it clears the filter flag if data
                // was shown, or returns the screen to Idle.
                if (orders.isEmpty()) {
                    if (uiState.value is MySalesUIState.DataRetrieved) {
                        uiState.update { (it as MySalesUIState.DataRetrieved).copy(isLoadingFilter = false) }
                    } else {
                        uiState.value = MySalesUIState.Idle
                    }
                    return@launch
                }
                // currentPage advances only after the page was converted and published, so a
                // failed page is requested again next time.
                updateOrderList(orders)
                currentPage++
            } catch (ex: BusinessException) {
                timber.log.Timber.e(ex)
                uiState.value = MySalesUIState.Error(ex.messageResourceId)
            }
        }
    }

    /**
     * Unlike updateMySalesData it changes no state before the request; on an empty page or an
     * error it only clears isLoadingMoreOrders, and the casts assume data is already shown.
     */
    fun loadMoreOrders() {
        viewModelScope.launch(dispatcher) {
            try {
                val ordersPagination = repository.getOrders(currentPage, orderState?.name?.lowercase())
                totalPages = ordersPagination.pagination.totalPages
                val orders = ordersPagination.data
                if (orders.isEmpty()) {
                    uiState.update { (it as MySalesUIState.DataRetrieved).copy(isLoadingMoreOrders = false)  }
                    return@launch
                }
                updateOrderList(orders)
                currentPage++
            } catch (ex: BusinessException) {
                timber.log.Timber.e(ex)
                uiState.update { (it as MySalesUIState.DataRetrieved).copy(isLoadingMoreOrders = false) }
            }
        }
    }

    /**
     * Converts each order in its own coroutine on the IO dispatcher; awaitAll returns results in
     * input order, so the sorting below is kept.
     */
    private suspend fun updateOrderList(orders: List<SecondHandOrder>) {
        // sortedBy is stable, so the second sort keeps the date order inside each group and false
        // puts OPEN first: A(OPEN, 1st), B(SENT, 3rd), C(OPEN, 2nd) become B, C, A, then C, A, B.
        val displayOrders = coroutineScope {
            // Open orders first, each group with the most recently updated first
            val orderList = orders
                .filter { it.orderState != OrderState.UNKNOWN && it.products.isNotEmpty() }
                .sortedByDescending { order -> order.updatedAt?.parseLocalDateTime() }
                .sortedBy { order -> order.orderState != OrderState.OPEN }

            orderList.map { secondHandOrder ->
                async(Dispatchers.IO) {
                    val orderId = secondHandOrder.orderId
                    val createdDate = secondHandOrder.createdDate
                    // A new SimpleDateFormat per order, because the blocks run in parallel and
                    // SimpleDateFormat is not thread-safe.
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+SSS", Locale.getDefault())

                    // An unparsable or null-parsed date becomes an empty string; parse errors are
                    // logged under the SimpleDateFormatUtils tag.
                    val orderDate = try {
                        sdf.parse(createdDate)?.run(SimpleDateFormatUtils.displayDateFormat::format) ?: ""
                    } catch (e: ParseException) {
                        val log = timber.log.Timber.Forest
                        log.tag("SimpleDateFormatUtils")
                        log.e(e)
                        ""
                    }
                    val status = secondHandOrder.orderState
                    val productsList = secondHandOrder.products.mapTo(mutableListOf()) { product ->
                        with (product) {
                            MySalesDisplayProduct(
                                productUuid,
                                smallOriginalImgUrl,
                                brandName,
                                name,
                                size,
                                priceFormatter.formatPrice(price, "")
                            )
                        }
                    }
                    // Raw prices are summed before formatting, so the order value is formatted
                    // once from the total.
                    val orderValue = priceFormatter.formatPrice(secondHandOrder.products.sumOf { it.price }, "")

                    // A label request per confirmed order, made inside each parallel block.
                    val labelImage = getLabelImage(status, orderId)

                    // The display deadline is 48 hours after creation in the user's timezone, so
                    // an order created at 10:00 shows 10:00 two days later.
                    val expirationTime = secondHandOrder.createdDateUserTimezone.plusHours(48)
                    val expirationDateString = org.joda.time.format.DateTimeFormat.forPattern("dd.MM.yyyy, HH:mm").print(expirationTime)
                    // Expiry compares the current UTC instant with the local creation time plus 48
                    // hours converted to UTC.
                    val isExpired = DateTime(DateTimeZone.UTC).millis >=
                        secondHandOrder.createdDateLocal.plusHours(48).toDateTime(DateTimeZone.UTC).millis

                    // Null when the order has no confirmation time in the user's timezone, which
                    // leaves the sending deadline string null too.
                    val sendingTimeDate = secondHandOrder.confirmedDateUserTimezone?.plusHours(72)
                    val sendingExpirationDateString =
                        sendingTimeDate?.let { org.joda.time.format.DateTimeFormat.forPattern("dd.MM.yyyy, HH:mm").print(it) }
                    // Uses confirmedDate plus 72 hours, compared in UTC like the 48-hour check
                    // above.
                    val isSendingTimeExpired = DateTime(DateTimeZone.UTC).millis >=
                        secondHandOrder.confirmedDate.plusHours(72).toDateTime(DateTimeZone.UTC).millis

                    // Drops history entries whose alias is "placed".
                    val stateHistory = secondHandOrder.stateHistories.filter {
                        it.state.alias != "PLACED".lowercase()
                    }.toList()
                    // A missing seller send flag counts as false.
                    val isSellerSendRequest = secondHandOrder.sellerSendRequest ?: false

                    DisplayMySalesOrder(
                        orderId,
                        orderDate,
                        status,
                        productsList,
                        orderValue,
                        secondHandOrder.shippingAddress,
                        stateHistory,
                        expirationDateString,
                        isExpired,
                        sendingExpirationDateString,
                        isSendingTimeExpired,
                        labelImage,
                        shippingOption = secondHandOrder.shippingOption,
                        isSellerSendRequest
                    )
                }
            }.awaitAll()
        }
        // The new page goes after the orders already shown, so the list grows page by page.
        val displayed = (uiState.value as? MySalesUIState.DataRetrieved)?.displayMySalesOrders ?: emptyList()
        // Replaces Idle or Loading with DataRetrieved; both boolean arguments are false.
        uiState.value = MySalesUIState.DataRetrieved(displayed + displayOrders, false, false)
    }

    /**
     * The server call comes first; on success the order is marked CANCELLED with both expiry flags
     * set true, and every path clears the loading flag.
     */
    fun cancelOrder(displayMySalesOrder: DisplayMySalesOrder) {
        viewModelScope.launch {
            try {
                repository.updateOrderState(OrderState.CANCELLED, displayMySalesOrder.orderId)
                // MutableStateFlow.update may run its lambda again if the state changed meanwhile,
                // so the lambda recomputes from the state it receives.
                uiState.update { state ->
                    if (state !is MySalesUIState.DataRetrieved) {
                        setLoading(false)
                        return@update state
                    }

                    // Orders are matched by orderId; every other order is passed through
                    // unchanged.
                    val ordersList = state.displayMySalesOrders.map { order ->
                        if (order.orderId == displayMySalesOrder.orderId) {
                            order.copy(
                                orderStatus = OrderState.CANCELLED, isExpired = true, isSendingTimeExpired = true
                            )
                        } else {
                            order
                        }
                    }
                    setLoading(false)
                    state.copy(displayMySalesOrders = ordersList)
                }
            } catch (ex: BusinessException) {
                setLoading(false)
                setMessage(Pair(InfoMessage.Error(ex.messageResourceId), true))
            }
        }
    }

    /**
     * On success the order becomes CONFIRMED, gets its label fetched and a sending deadline of 72
     * hours from the device's current time, and loses its expired flag.
     */
    fun confirmOrder(displayMySalesOrder: DisplayMySalesOrder) {
        viewModelScope.launch {
            try {
                repository.updateOrderState(OrderState.CONFIRMED, displayMySalesOrder.orderId)
                uiState.update { state ->
                    if (state !is MySalesUIState.DataRetrieved) {
                        setLoading(false)
                        return@update state
                    }
                    val ordersList = state.displayMySalesOrders.map { order ->
                        if (order.orderId == displayMySalesOrder.orderId) {
                            // Runs the label request inside the update lambda, so a retried update
                            // requests the label again.
                            val labelImage = getLabelImage(OrderState.CONFIRMED, order.orderId)

                            order.copy(
                                orderStatus = OrderState.CONFIRMED,
                                sendingTime = org.joda.time.format.DateTimeFormat.forPattern("dd.MM.yyyy, HH:mm")
                                    .print(DateTime().plusHours(72)),
                                isSendingTimeExpired = false,
                                labelImage = labelImage
                            )
                        } else {
                            order
                        }
                    }
                    setLoading(false)
                    state.copy(displayMySalesOrders = ordersList)
                }
            } catch (ex: BusinessException) {
                setLoading(false)
                setMessage(Pair(InfoMessage.Error(ex.messageResourceId), true))
            }
        }
    }

    /**
     * Reports SENT to the server; on success it marks the order SENT with sellerSendRequest true
     * and shows a success message.
     */
    fun confirmOrderDp(mySalesOrder: DisplayMySalesOrder) {
        viewModelScope.launch {
            try {
                repository.confirmOrderDp(OrderState.SENT, mySalesOrder.orderId)
                uiState.update { state ->
                    if (state !is MySalesUIState.DataRetrieved) {
                        setLoading(false)
                        return@update state
                    }
                    val ordersList = state.displayMySalesOrders.map { order ->
                        if (order.orderId == mySalesOrder.orderId) {
                            order.copy(
                                orderStatus = OrderState.SENT,
                                sellerSendRequest = true
                            )
                        } else {
                            order
                        }
                    }
                    setLoading(false)
                    setMessage(Pair(InfoMessage.Success(R.string.order_confirmed), true))
                    state.copy(displayMySalesOrders = ordersList)
                }
            } catch (ex: BusinessException) {
                setLoading(false)
                // Shows a fixed error text here rather than the exception's message resource.
                setMessage(Pair(InfoMessage.Error(R.string.order_not_confirmed), true))
            }
        }
    }

    /**
     * Fills cartCount from the user data; a failure replaces the screen state with Error.
     */
    fun getUserData() {
        viewModelScope.launch {
            try {
                val user = repository.getUserData()
                cartCount.intValue = user.cartSize
            } catch (ex: BusinessException) {
                uiState.value = MySalesUIState.Error(ex.messageResourceId)
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into DCIM, named with the current millis, so
     * "label" becomes "label_<millis>.jpg" and repeated saves do not collide.
     */
    fun saveImage(imageName: String, finalBitmap: Bitmap) {
        viewModelScope.launch {
            val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
            val dir = File(filePath)
            // Creates the folder if it does not exist; the result is not checked.
            dir.mkdirs()
            val fileName = "${imageName}_${System.currentTimeMillis()}.jpg"
            val file = File(dir, fileName)
            if (file.exists()) file.delete()
            try {
                withContext(Dispatchers.IO) {
                    val out = FileOutputStream(file)
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    out.flush()
                    out.close()
                    // Asks the media scanner to index the new file so gallery apps can list it.
                    MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, null)
                    setLoading(false)
                    setMessage(Pair(InfoMessage.Success(R.string.image_saved), true))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                setLoading(false)
                setMessage(Pair(InfoMessage.Error(R.string.failed_to_save_image), true))
            }
        }
    }
}

/*
 * Backs the checkout success page by turning order results into LiveData that the UI observes. On
 * creation it reads remote config to publish a survey image URL. The OrderCallback methods receive
 * the checkout result: onSuccess parses JSON tracking data into a purchase order, and onError
 * pulls a delivery address out of page HTML. retrieveOrderData fetches order information from the
 * API and publishes both an address and a new-checkout page model. fillTrackingTemplate and
 * shouldShowSovendus read the current page model, so they give order-specific results only after
 * retrieveOrderData has posted a NewCheckoutValidSuccessPageModel.
 */
package de.alrolia.shop.shopping_bag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import sync.SyncManager
import de.alrolia.shop.model.interactor.OrderInteractorDependencies
import de.alrolia.shop.model.preferences.AppPreferences
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import utils.Language
import utils.RemoteConfigHelper
import utils.SingleLiveEvent
import de.alrolia.shop.shopping_bag.CheckoutPageModel as SuccessPageModel

class ShoppingBagViewModel(
    val sharedPref: AppPreferences,
    val checkoutUrlProvider: SyncManager,
    private val firebaseRemoteConfigUtil: RemoteConfigHelper,
    private val orderInteractor: OrderInteractorDependencies,
) : ViewModel(), OrderCallback {
    /**
     * Holds the single page model for this screen. onSuccess and retrieveOrderData write it, and
     * fillTrackingTemplate and shouldShowSovendus read its current value.
     */
    private val _successPageData: MutableLiveData<SuccessPageModel> by lazy { MutableLiveData<SuccessPageModel>() }
    /**
     * Holds the same MutableLiveData instance that getSuccessPageState returns, so observers of
     * either one see the same updates.
     */
    val successPageData = getSuccessPageState()

    /**
     * Starts as Valid, and validationState exposes this same mutable instance unchanged.
     */
    private val successPageStateLiveData: MutableLiveData<ValidationState> =
        MutableLiveData(ValidationState.Valid)
    val validationState = successPageStateLiveData
    private val _contactAlroliaLiveData: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    val contactAlroliaLiveData = _contactAlroliaLiveData
    /**
     * onError writes this with postValue, so it can be called from any thread. retrieveOrderData
     * writes it with value from inside viewModelScope.
     */
    private val _successPageAddressInfo: MutableLiveData<AddressState> by lazy { MutableLiveData<AddressState>() }
    val successPageAddressInfo = _successPageAddressInfo
    /**
     * Emits nothing at all unless a non-blank survey URL was found during init.
     */
    private val _zenLoopSurveyImageModelLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val zenLoopSurveyImageModelLiveData = _zenLoopSurveyImageModelLiveData

    init {
        // The success rating survey is only shown for German users
        val url = if (firebaseRemoteConfigUtil.sharedPreferences.getLanguage() == Language.de) {
            // Demo users read the QA config key, so test traffic can point at a different survey.
            val key = if (firebaseRemoteConfigUtil.isDemoUser()) {
                "and_qaSuccessRating"
            } else {
                "and_SuccessRating"
            }
            firebaseRemoteConfigUtil.remoteConfig.getString(key)
        } else {
            ""
        }

        // isNotBlank also skips URLs made only of whitespace, so observers never receive an
        // unusable value.
        if (url.isNotBlank()) {
            // The value is set synchronously rather than posted, so LiveData requires this
            // ViewModel to be constructed on the main thread.
            _zenLoopSurveyImageModelLiveData.value = url
        }
    }

    // Extracts the delivery address from the HTML of the checkout success page
    override fun onError(html: String) {
        // Logged-in and guest pages use different markup, so each case looks for its own marker
        // text.
        val address = if (sharedPref.isLoggedIn()) {
            if (html.contains("adres dostawy")) {
                // Example: "…marker</h3><div>Name<br>Street 1</div>…" yields the text between the
                // first <div> and the following </div>, which cleans up to "Name\nStreet 1".
                val indexStartAddresses = html.indexOf("adres dostawy")
                val info = html.substring(indexStartAddresses)
                val indexStartInfo = info.indexOf("<div>")
                val info1 = info.substring(indexStartInfo)
                // info1 already starts at "<div>", so this index is 0, and adding 5 skips exactly
                // the five characters of that tag.
                val indexStartInfo1 = info1.indexOf("<div>")
                val indexLastInfo1 = info1.indexOf("</div>")
                val info2 = info1.substring(indexStartInfo1 + 5, indexLastInfo1)
                // Double spaces and raw newlines are removed before <br> becomes "\n", so only
                // <br> tags produce line breaks in the result.
                info2.replace("  ", "").replace("\n", "")
                    .replace("<div>", "").replace("</div>", "")
                    .replace("<!-- -->", "")
                    .replace("\t", "").replace("<br>", "\n")
                    .trim()
            } else {
                ""
            }
        } else {
            // For guests, the address sits inside the label of the address selection, starting at
            // its first <strong> tag.
            if (html.contains("label for=\"address-view-addressId-")) {
                val indexStartAddresses = html.indexOf("label for=\"address-view-addressId-")
                val info = html.substring(indexStartAddresses)
                val indexFirstInfo1 = info.indexOf("<strong>")
                val indexLastInfo1 = info.indexOf("</label>")
                // Adding 8 skips the length of "<strong>". The text runs up to the first </label>
                // after the marker.
                val info1 = info.substring(indexFirstInfo1 + 8, indexLastInfo1)
                info1.replace("  ", "").replace("\n", "")
                    .replace("<div class=\"separator-small\">", "").replace("</div>", "")
                    .replace("<strong>", "").replace("</strong>", "")
                    .replace("\t", "").replace("<br>", "\n")
                    .trim()
            } else {
                ""
            }
        }
        // An empty extraction, including the case where no marker is found, is reported as
        // UnknownAddress rather than as an empty known address.
        _successPageAddressInfo.postValue(
            if (address.isNotEmpty()) AddressState.KnownAddress(address) else AddressState.UnknownAddress,
        )
    }

    @Suppress("NestedBlockDepth")
    override fun onSuccess(data: JSONObject) {
        // The payment method becomes "" when the transaction or payment object is missing.
        // optString also gives "" when "method" is absent.
        val paymentMethod =
            try {
                // org.json treats "tracking.transaction" as one literal key containing a dot, not
                // as a nested path.
                val transaction = data.getJSONObject("tracking.transaction")
                val payment = transaction.getJSONObject("payment")
                payment.optString("method")
            } catch (_: JSONException) {
                ""
            }
        // A missing gtmEvents array leads to no purchase order, so EmptyModel is posted below.
        val gtmEventsArray =
            try {
                data.getJSONArray("tracking.gtmEvents")
            } catch (_: JSONException) {
                null
            }
        // get gtmEvents array and check how many objects
        val purchaseOrder: PurchaseOrder? = if (gtmEventsArray != null && gtmEventsArray.length() >= 2) {
            // first object of the array with the order data
            val gtmEvent1 = gtmEventsArray[0] as? JSONObject
            val dataObj1 = gtmEvent1?.getJSONObject("data")
            val transactionObj = dataObj1?.getJSONObject("transaction")
            // second object of the array with orderId
            val gtmEvent2 = gtmEventsArray[1] as? JSONObject
            // optString returns "" for a missing id, so the empty check below covers both an
            // absent id and a blank id.
            var orderId = gtmEvent2?.optJSONObject("data")?.optJSONObject("order")?.optString("id")
            // Falls back to the numeric orderId of the first entry in tracking.transaction.orders.
            // For example, orderId 12345 becomes "12345".
            if (orderId == null || orderId.isEmpty()) {
                val orderArray =
                    try {
                        val transaction = data.getJSONObject("tracking.transaction")
                        transaction.getJSONArray("orders")
                    } catch (_: JSONException) {
                        null
                    }
                if ((orderArray != null) && orderArray.length() > 0) {
                    val orderJSONObject = orderArray[0] as? JSONObject

                    orderId = try {
                        // getInt throws when the field is missing or not numeric, and that case is
                        // turned into a null order id.
                        orderJSONObject?.getInt("orderId")?.toString()
                    } catch (_: JSONException) {
                        null
                    }
                }
            }

            val products = arrayListOf<PurchasedProduct>()
            // list of ordered products
            val itemsArray = transactionObj?.let {
                try {
                    it.getJSONArray("items")
                } catch (_: JSONException) {
                    null
                }
            }
            // The loop runs zero times when items is missing, and entries that are not JSON
            // objects are skipped.
            for (i in 0 until (itemsArray?.length() ?: 0)) {
                (itemsArray?.get(i) as? JSONObject)?.let { item ->
                    products.add(
                        PurchasedProduct(
                            item.optString("productId"),
                            item.optString("name"),
                            item.optString("size"),
                            item.optInt("quantity"),
                            item.optDouble("retailPrice"),
                            item.optDouble("salesPrice"),
                        ),
                    )
                }
            }
            // Without a transaction object there is no order at all, even when an order id was
            // found.
            transactionObj?.let {
                PurchaseOrder(
                    transactionObj.optString("currency"),
                    orderId ?: "",
                    transactionObj.optDouble("totalShippingCosts"),
                    transactionObj.optDouble("totalAmount"),
                    transactionObj.optDouble("totalProductsAmount"),
                    transactionObj.optDouble("totalProductsAmountNet"),
                    products,
                    paymentMethod,
                )
            }
        } else {
            null
        }
        // Each branch posts a value, so observers get exactly one result for every onSuccess call.
        if (purchaseOrder != null) {
            _successPageData.postValue(SuccessPageModel.PurchaseOrderModel(purchaseOrder))
        } else {
            _successPageData.postValue(SuccessPageModel.EmptyModel)
        }
    }

    // Fills the placeholders of the tracking template with the data of the current order
    fun fillTrackingTemplate(trackingIntegrationCode: String, isSsrTracking: Boolean): String {
        // Reads the value synchronously, so a model still pending from postValue is not visible
        // yet.
        val model = getSuccessPageState().value
        return if (model is SuccessPageModel.NewCheckoutValidSuccessPageModel) {
            val orderInformation = model.data
            val shippingCountryCode = orderInformation.shipping?.deliveryAddress?.countryCode?.lowercase()
            // Picks one of four fixed codes from the premium and SSR flags. For example, a premium
            // user with SSR tracking gets "22".
            val mediumNumber = if (sharedPref.isPremiumUser) {
                if (isSsrTracking) "22" else "9"
            } else {
                if (isSsrTracking) "21" else "3"
            }

            // Each replace is a literal substitution of every occurrence, applied in this order. A
            // country code of "at" selects one source number, and any other or missing country
            // selects the other.
            trackingIntegrationCode
                .replace("TRAFFIC_SOURCE_NUMBER", if (shippingCountryCode == "at") "6199" else "6198")
                .replace("TRAFFIC_MEDIUM_NUMBER", mediumNumber)
                .replace("Session-ID", "")
                .replace("Timestamp", System.currentTimeMillis().toString())
                .replace("Order-ID", model.orderId)
                .replace("Order value", orderInformation.summary?.orderValue?.gross.toString())
                .replace(
                    "Order currency",
                    orderInformation.summary?.orderValue?.formattedCurrency ?: "",
                )
                .replace("Used coupon code", "")
                .replace("Salutation(Mr or Mrs)", "")
                .replace(
                    "First name",
                    orderInformation.shipping?.deliveryAddress?.firstName ?: "",
                )
                .replace("Last Name", orderInformation.shipping?.deliveryAddress?.lastName ?: "")
                .replace("client address (e-mail address)", orderInformation.customer?.email ?: "")
                .replace("client address (street)", orderInformation.shipping?.deliveryAddress?.street ?: "")
                .replace(
                    "client address (house number)",
                    orderInformation.shipping?.deliveryAddress?.houseNumber ?: "",
                )
                .replace("client address (Country)", orderInformation.shipping?.deliveryAddress?.countryCode ?: "")
                .replace(
                    "client address (zip code)",
                    orderInformation.shipping?.deliveryAddress?.postcode ?: "",
                )
                .replace("client address (city)", orderInformation.shipping?.deliveryAddress?.city ?: "")
                .replace("client phone number", orderInformation.shipping?.deliveryAddress?.phoneNumber ?: "")
                .replace("client year of birth", "")
        } else {
            // Without a new-checkout model, every placeholder is replaced with an empty string, so
            // no placeholder text stays in the output.
            trackingIntegrationCode
                .replace("TRAFFIC_SOURCE_NUMBER", "")
                .replace("TRAFFIC_MEDIUM_NUMBER", "")
                .replace("Session-ID", "")
                .replace("Timestamp", "")
                .replace("Order-ID", "")
                .replace("Order value", "")
                .replace("Order currency", "")
                .replace("Used coupon code", "")
                .replace("Salutation(Mr or Mrs)", "")
                .replace("First name", "")
                .replace("Last Name", "")
                .replace("client address (e-mail address)", "")
                .replace("client address (street)", "")
                .replace("client address (house number)", "")
                .replace("client address (Country)", "")
                .replace("client address (zip code)", "")
                .replace("client address (city)", "")
                .replace("client phone number", "")
                .replace("client year of birth", "")
        }
    }

    fun getSuccessPageState(): MutableLiveData<SuccessPageModel> = _successPageData

    fun retrieveOrderData(orderId: String) {
        // viewModelScope runs on the main dispatcher and is cancelled when the ViewModel is
        // cleared, which is why setting value directly below is allowed.
        viewModelScope.launch {
            try {
                // A missing device token or access token is sent as an empty string instead of
                // aborting the request.
                val clientId = orderInteractor.useCases.getDeviceToken() ?: ""
                val sessionId = orderInteractor.sharedPreferences.getAccessToken() ?: ""

                val page = orderInteractor.orderApi.getOrderInformation(orderId, clientId, sessionId)

                val firstName = page.shipping?.deliveryAddress?.firstName
                val lastName = page.shipping?.deliveryAddress?.lastName
                val street = page.shipping?.deliveryAddress?.street
                val houseNumber = page.shipping?.deliveryAddress?.houseNumber
                val postCode = page.shipping?.deliveryAddress?.postcode
                val city = page.shipping?.deliveryAddress?.city
                // Example: A, B, S, 1, 12345, C gives "A B\nS 1, 12345\nC". Missing parts leave
                // gaps, but the result is still a KnownAddress.
                _successPageAddressInfo.value =
                    AddressState.KnownAddress(
                        "${firstName.orEmpty()} ${lastName.orEmpty()}\n${street.orEmpty()} " +
                            "${houseNumber.orEmpty()}, ${postCode.orEmpty()}\n${city.orEmpty()}",
                    )

                // Stores the order id next to the page data because fillTrackingTemplate takes the
                // order id from this model.
                getSuccessPageState().postValue(SuccessPageModel.NewCheckoutValidSuccessPageModel(page, orderId))
            } catch (ex: Exception) {
                // A Timber tag applies only to the next log call, which is the error logged on the
                // following line.
                Timber.tag("ShoppingBagViewModel")
                Timber.e(ex)
                getSuccessPageState().postValue(SuccessPageModel.EmptyModel)
            }
        }
    }

    fun shouldShowSovendus(): Boolean {
        // Demo users read the QA flag instead of the production flag.
        val sovendusKey = if (firebaseRemoteConfigUtil.isDemoUser()) {
            "and_qaSovendus"
        } else {
            "and_Sovendus"
        }
        val isEnabled = firebaseRemoteConfigUtil.remoteConfig.getBoolean(sovendusKey)
        // Returns true only for a new-checkout model with the flag enabled and a delivery country
        // of de or at in any letter case. For example, "AT" lowercases to "at" and gives true,
        // while every other case gives false.
        return when (val pageModel = getSuccessPageState().value) {
            is SuccessPageModel.NewCheckoutValidSuccessPageModel -> {
                if (isEnabled) {
                    when (pageModel.data.shipping?.deliveryAddress?.countryCode?.lowercase()) {
                        "de", "at" -> true
                        else -> false
                    }
                } else {
                    false
                }
            }
            else -> false
        }
    }
}

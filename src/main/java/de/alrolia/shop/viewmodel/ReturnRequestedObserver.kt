package de.alrolia.shop.viewmodel

import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.events.ReturnRequestedEvent
import de.alrolia.shop.model.tracking.model.ReclamationProduct
import de.alrolia.shop.view.fragment.ReturnableProductsCompletionFragment
import app.account.ReturnIdentifier
import app.account.ReturnInfo
import java.util.Locale
import kotlin.collections.s_2
import observer.BaseObserver
import timber.log.Timber as AppLogger

/**
 * The carrier is fixed per observer and reported as the shipping carrier of the event.
 */
class ReturnRequestedObserver(
    private val viewModel: ReturnsViewModel,
    private val carrier: String
) : BaseObserver<ReturnIdentifier>() {

    override fun onComplete() {}

    override fun onNext(t: ReturnIdentifier) {
        // The identifier is published before the event is built, so a failure while building
        // tracking data cannot keep it from observers.
        viewModel.returnLiveData.l(t)
        val trackingFactory = TrackingEventFactory
        val id = t.returnId
        val orderNumber = viewModel.returnableOrder.orderId
        // Claim versus return depends only on whether the order's return info is a ClaimInfo.
        val returnType = if (viewModel.returnableOrder.returnInfo is ReturnInfo.ClaimInfo) "claim" else "return"

        val returnedProducts = viewModel.returnableProducts.map { item ->
            val returnableProduct = item.product

            ReclamationProduct(
                articleNumber = returnableProduct.productId.toString(),
                articleSize = returnableProduct.variantId.orEmpty(),
                brand = returnableProduct.name(),
                quantity = returnableProduct.quantity(),
                reason = item.reason.code(),
                compensationType = item.compensation.type,
                videoURL = if ((item.exchange.value ?: 0) != 0) (item.exchange.value ?: 0).toString() else null,
                price = returnableProduct.price().amount().toFloat(),
                currency = returnableProduct.price().currency ?: "",
                refundMethod = when {
                    // Only REFUND and REFUND_GIFT_CARD report a refund method; any other
                    // compensation type, or an unmatched method, gives null.
                    item.compensation.type == "REFUND" || item.compensation.type == "REFUND_GIFT_CARD" -> when (item.refundMethod) {
                        is ReturnableProductsCompletionFragment.RefundMethod.CompensationRefund -> "money"
                        is ReturnableProductsCompletionFragment.RefundMethod.DefaultRefund -> "giftcard"
                        else -> null
                    }
                    else -> null
                }
            )
        }
        // This event is always sent with isIssue true and with null category and language errors.
        val category = null
        val pageViewId = viewModel.pageViewId
        val pageType = trackingFactory.currentScreen
        // Language is upper-cased with the device's default locale, so the result can differ
        // between locales.
        val language = androidx.compose.animation.i_2.d().uppercase(Locale.getDefault())
        val trackingId = trackingFactory.sharedPreferences().trackingId()
        val sessionId = trackingFactory.sessionId
        val userId = android.support.v4.media.a_2.a()
        val breadcrumbs = trackingFactory.breadcrumbs
            .filter { it.isNotEmpty() }
        val platform = trackingFactory.platform()
        val languageErrors = null
        val consentIds = s_2.o0(trackingFactory.sharedPreferences().consentIds())
        val consents = trackingFactory.buildConsents()
        val deeplinkId = trackingFactory.buildSourceId()
        val isIssue = true

        ReturnRequestedEvent(
            orderNumber = orderNumber,
            returnNumber = id,
            returnType = returnType,
            returnedProducts = returnedProducts,
            shippingCarrier = carrier,
            pageType = pageType,
            language = language,
            trackingID = trackingId,
            sessionID = sessionId,
            userID = userId,
            breadcrumbs = breadcrumbs,
            platform = platform,
            consentIDs = consentIds,
            consents = consents,
            deeplinkID = deeplinkId,
            languageErrors = languageErrors,
            isIssue = isIssue,
            pageViewId = pageViewId,
            category = category
        ).also { viewModel.trackingService.track(it) }
    }

    override fun onError(e: Throwable) {
        AppLogger.e(e)
    }
}

/*
 * Handles a successful return request by first passing the returned identifier to returnLiveData,
 * then building a ReturnRequestedEvent and sending it to the view model's trackingService. The
 * event combines the identifier, the view model's returnableOrder and returnableProducts, and the
 * carrier given to the constructor. It also carries session, visitor, consent and breadcrumb
 * values read from TrackingEventFactory. Errors are only logged, so no event is tracked for a
 * failed request.
 */
package de.alrolia.shop.viewmodel

import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.events.ReturnRequestedEvent
import de.alrolia.shop.model.tracking.model.ReclamationProduct
import de.alrolia.shop.view.fragment.ReturnableProductsCompletionFragment
import app.account.ReturnIdentifier
import app.account.ReturnInfo
import java.util.Locale
import observer.BaseObserver
import timber.log.Timber

class ReturnRequestedObserver(
    private val viewModel: ReturnsViewModel,
    private val carrier: String
) : BaseObserver<ReturnIdentifier>() {

    override fun onComplete() {}

    override fun onNext(t: ReturnIdentifier) {
        viewModel.returnLiveData.l(t)
        val trackingFactory = TrackingEventFactory
        val id = t.returnId
        val orderNumber = viewModel.returnableOrder.orderNumber
        // Orders whose orderInfo is ReturnInfo.Refund are tracked as "claim", and all others as
        // "return".
        val returnType = if (viewModel.returnableOrder.orderInfo is ReturnInfo.Refund) "claim" else "return"

        // Builds one ReclamationProduct per entry of returnableProducts, in the same order.
        val returnedProducts = viewModel.returnableProducts.map { item ->
            val returnableProduct = item.product

            // An exchange id of null or 0 yields no replacementVariantId, while an id of 42
            // becomes "42". The price amount is narrowed to Float.
            ReclamationProduct(
                productId = returnableProduct._productId.toString(),
                variantId = returnableProduct.variantId.orEmpty(),
                name = returnableProduct.name,
                quantity = returnableProduct.quantity,
                reason = item.reason.first,
                compensation = item.compensation.key,
                replacementVariantId = if ((item.exchange.id ?: 0) != 0) (item.exchange.id ?: 0).toString() else null,
                salesPrice = returnableProduct.price.amount.toFloat(),
                currency = returnableProduct.price.currency,
                refundMethod = when {
                    // A refund method is reported only for REFUND and REFUND_GIFT_CARD
                    // compensation. CompensationRefund maps to "money", DefaultRefund maps to
                    // "giftcard", and any other method maps to null.
                    item.compensation.key == "REFUND" || item.compensation.key == "REFUND_GIFT_CARD" -> when (item.refundMethod) {
                        is ReturnableProductsCompletionFragment.RefundMethod.CompensationRefund -> "money"
                        is ReturnableProductsCompletionFragment.RefundMethod.DefaultRefund -> "giftcard"
                        else -> null
                    }
                    else -> null
                }
            )
        }
        val category = null
        val pageViewId = viewModel.sessionId
        val pageType = trackingFactory.currentScreen
        val language = de.alrolia.shop.model.tracking.TrackingCountry.d().uppercase(Locale.getDefault())
        val trackingId = trackingFactory.getSharedPreferences().getShopVisitorId()
        val sessionId = trackingFactory.sessionId
        val userId = android.support.v4.media.a_2.a()
        // Empty breadcrumb strings are dropped before the list is sent.
        val breadcrumbs = trackingFactory.breadcrumbs
            .filter { it.isNotEmpty() }
        val platform = trackingFactory.getPlatform()
        val languageErrors = null
        // The test-group set is copied into a list, so the order follows the set's iteration
        // order.
        val consentIds = trackingFactory.getSharedPreferences().getTestGroupSet().toList()
        val consents = trackingFactory.buildConsents()
        val deeplinkId = trackingFactory.buildSourceId()
        val isIssue = true

        // The event is built and passed to trackingService.track in one expression. Because
        // returnLiveData was set first, it already holds the identifier even if building the event
        // throws.
        ReturnRequestedEvent(
            orderId = orderNumber,
            returnId = id,
            method = returnType,
            products = returnedProducts,
            carrier = carrier,
            customerId = pageType,
            countryCode = language,
            shopVisitorId = trackingId,
            shopSessionId = sessionId,
            occurredAt = userId,
            breadcrumbs = breadcrumbs,
            platform = platform,
            pageVariantIds = consentIds,
            consents = consents,
            shopClientId = deeplinkId,
            oghubVisitorId = languageErrors,
            newPageView = isIssue,
            pageViewId = pageViewId,
            tabId = category
        ).also { viewModel.trackingService.track(it) }
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
    }
}

/*
 * Fills the checkout success screen from the observed page model. A valid new-checkout model marks
 * validation Valid and fills the shipping, products and total amounts. It then adds one row per
 * cart item, tracks a purchase event when consent allows, stores a successful-order flag and asks
 * the presenter for the success dialog. A purchase-order model fills the same summary from its own
 * fields, including order id, other charges and subtotal, and rebuilds the product rows. An empty
 * model hides the success container, while null or any other model changes nothing.
 */
package de.alrolia.shop.view.fragment

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import app.ui.binding.ShoppingBagBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.shopping_bag.CheckoutPageModel
import de.alrolia.shop.shopping_bag.PurchasedProduct
import de.alrolia.shop.shopping_bag.ValidationState
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import app.tracking.AdjustEventCache

internal class ObserveSuccessPageDataLambda2(private val owner: ShoppingBagFragment) : Lambda<Unit>(1),
    (CheckoutPageModel?) -> Unit {
    override fun invoke(state: CheckoutPageModel?) {
        if (state is CheckoutPageModel.NewCheckoutValidSuccessPageModel) {
            // Marks validation Valid before drawing; ObserveSuccessPageDataLambda1 hides the
            // overlay for any state other than Invalid.
            owner.shoppingBagViewModel.validationState.setValue(ValidationState.Valid)

            val binding = owner.binding
            val orderInformation = state.data

            // Hides the order id, other-charges and subtotal fields, which only the purchase-order
            // model fills, and shows the summary.
            binding.statusHolder.apply {
                orderIdLabel.visibility = GONE
                orderIdValue.visibility = GONE
                otherChargesLabel.visibility = GONE
                subtotalLabel.visibility = GONE
                subtotalValue.visibility = GONE
                otherChargesValue.visibility = GONE
                summaryContainer.visibility = VISIBLE
            }
            // A missing summary or shipping entry counts as 0 and so shows as free shipping.
            val shippingCost =
                orderInformation.summary?.shippingAndHandling?.gross ?: 0f
            // Only an exact 0 counts as free: 0 shows the free-shipping text in the main color,
            // while 4.95 takes the else branch in dark text.
            if (shippingCost == 0f) {
                owner.let {
                    binding.statusHolder.shippingValue.apply {
                        setTextColor(
                            ContextCompat.getColor(
                                it.requireContext(),
                                R.color.main
                            )
                        )
                    }
                    binding.statusHolder.shippingLabel.apply {
                        setTextColor(
                            ContextCompat.getColor(
                                it.requireContext(),
                                R.color.main
                            )
                        )
                    }
                    binding.statusHolder.shippingValue.text =
                        it.getString(R.string.success_page_free_shipping)
                }
            } else {
                owner.let {
                    binding.statusHolder.shippingValue.apply {
                        setTextColor(
                            ContextCompat.getColor(
                                it.requireContext(),
                                R.color.black_333333
                            )
                        )
                    }
                    binding.statusHolder.shippingLabel.apply {
                        setTextColor(
                            ContextCompat.getColor(
                                it.requireContext(),
                                R.color.black_333333
                            )
                        )
                    }

                    // The shipping amount uses the currency string of the discounted subtotal.
                    binding.statusHolder.shippingValue.text = it.getString(
                        R.string.success_page_price_format,
                        shippingCost,
                        orderInformation.summary?.discountedSubTotal?.formattedCurrency
                    )
                }
            }
            // The products amount is the discounted subtotal's gross; a missing part passes null
            // to the format.
            val totalProductsAmount = owner.getString(
                R.string.success_page_price_format,
                orderInformation.summary?.discountedSubTotal?.gross,
                orderInformation.summary?.discountedSubTotal?.formattedCurrency
            )
            binding.statusHolder.productsAmountValue.text = totalProductsAmount

            // The total uses the total's gross with the currency of the plain subtotal.
            val overallAmount = owner.getString(
                R.string.success_page_price_format,
                orderInformation.summary?.total?.gross,
                orderInformation.summary?.subTotal?.formattedCurrency
            )
            binding.statusHolder.totalAmountValue.text = overallAmount

            // Turns each cart item into a PurchasedProduct, using empty strings or 0 for missing
            // fields. The fifth argument is always 0.0, and the last is the item's final gross
            // price as a Double. A null cart or item list leaves dataList null, and no rows are
            // added.
            val dataList = orderInformation
                .cart
                ?.items
                ?.map {
                    PurchasedProduct(
                        it.productId ?: "",
                        it.productName ?: "",
                        it.variantLabel ?: "",
                        it
                            .quantity
                            ?: 0,
                        0.toDouble(),
                        it.finalPrice?.gross?.toDouble() ?: 0.toDouble()
                    )
                }

            dataList?.forEach {
                // Each row is inflated without a parent and attached only by the addView below.
                val productBinding = DataBindingUtil.inflate<ShoppingBagBinding>(
                    owner.layoutInflater,
                    R.layout.item_product_success_page,
                    null,
                    false
                )
                productBinding.setBag(it)
                // The row title gets the shipping entry's currency string.
                productBinding.setTitle(orderInformation.summary?.shippingAndHandling?.formattedCurrency)
                binding.statusHolder.productsContainer.addView(productBinding.root)
            }

            binding.statusHolder.paymentMethodValue.text = orderInformation.payment.method

            val adjustEventLogger = owner.adjustEventLogger
            val context = owner.requireContext()
            // Tracking runs only when Adjust consent was accepted. The shared AdjustEventCache and
            // its order event are created on first use and reused afterwards, so later successes
            // add the userId to the same event object.
            if (adjustEventLogger.persistentPreferences.adjustConsentAccepted()) {
                if (AdjustEventCache.instance == null) {
                    AdjustEventCache.instance = AdjustEventCache()
                }
                val eventCache = AdjustEventCache.instance
                val purchaseEvent = if (eventCache != null) {
                    if (eventCache.orderEvent == null) {
                        eventCache.orderEvent = AdjustEvent(context.getString(R.string.purchaseEvent))
                    }
                    eventCache.orderEvent
                } else {
                    null
                }
                // The userId partner parameter comes from the logger's preferences.
                purchaseEvent?.addPartnerParameter("userId", adjustEventLogger.preferences.getUserId())
                Adjust.trackEvent(purchaseEvent)
            }

            // The successful-order flag is written whether or not consent was given.
            owner.persistentSharedPreferences.sharedPreferences.saveBoolean(
                "successful_order",
                true
            )

            // Skipped when the presenter is null.
            owner.presenter?.showSuccessDialog()
        } else if (state is CheckoutPageModel.PurchaseOrderModel) {
            // Purchase-order branch: every amount is formatted with the order's own currency
            // symbol.
            val purchaseOrder = state.purchaseOrder
            val binding = owner.binding

            val totalProductsAmount = owner.getString(
                R.string.success_page_price_format,
                purchaseOrder.totalProductsAmount,
                purchaseOrder.currencySymbol
            )
            val overallAmount = owner.getString(
                R.string.success_page_price_format,
                purchaseOrder.totalAmount,
                purchaseOrder.currencySymbol
            )

            binding.statusHolder.apply {
                // This branch hides the overlay directly instead of going through the validation
                // state.
                overlay.visibility = GONE
                summaryContainer.visibility = VISIBLE
                orderIdValue.text = purchaseOrder.orderId
                productsAmountValue.text = totalProductsAmount
                val otherChargesText = owner.getString(
                    R.string.success_page_price_format,
                    purchaseOrder.otherCharges,
                    purchaseOrder.currencySymbol
                )
                otherChargesValue.text = otherChargesText

                // The subtotal is products plus other charges, so 40.00 and 5.00 give 45.00.
                val totalWithoutCommissionText = owner.getString(
                    R.string.success_page_price_format,
                    purchaseOrder.totalProductsAmount + purchaseOrder.otherCharges,
                    purchaseOrder.currencySymbol
                )
                subtotalValue.text = totalWithoutCommissionText

                val commissionValue = purchaseOrder.shipping
                // NaN or exactly 0.0 shows free shipping in the main color; any other value,
                // including a negative one, shows the formatted amount in dark text.
                if (commissionValue.isNaN() || commissionValue == 0.0) {
                    owner.let {
                        shippingValue.apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    it.requireContext(),
                                    R.color.main
                                )
                            )
                        }

                        shippingLabel.apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    it.requireContext(),
                                    R.color.main
                                )
                            )
                        }
                        shippingValue.text = it.getString(R.string.success_page_free_shipping)
                    }
                } else {
                    owner.let {
                        shippingValue.apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    it.requireContext(),
                                    R.color.black_333333
                                )
                            )
                        }
                        shippingLabel.apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    it.requireContext(),
                                    R.color.black_333333
                                )
                            )
                        }
                        shippingValue.text = it.getString(
                            R.string.success_page_price_format,
                            purchaseOrder.shipping,
                            purchaseOrder.currencySymbol
                        )
                    }
                }
                // Other charges under 0.0001 in size count as none. For example, 0.00005 hides the
                // other-charges and products-amount rows, while 2.50 shows them.
                if (abs(purchaseOrder.otherCharges) < 0.0001) {
                    otherChargesLabel.visibility = GONE
                    otherChargesValue.visibility = GONE
                    productsAmountLabel.visibility = GONE
                    productsAmountValue.visibility = GONE
                } else {
                    otherChargesLabel.visibility = VISIBLE
                    otherChargesValue.visibility = VISIBLE
                    productsAmountLabel.visibility = VISIBLE
                    productsAmountValue.visibility = VISIBLE
                }

                totalAmountValue.text = overallAmount

                // Clears rows from an earlier emission before adding this order's products.
                productsContainer.removeAllViews()

                purchaseOrder.products.forEach {
                    val productBinding = DataBindingUtil.inflate<ShoppingBagBinding>(
                        owner.layoutInflater,
                        R.layout.item_product_success_page,
                        null,
                        false
                    )
                    productBinding.setBag(it)
                    // The row title gets the order's currency symbol.
                    productBinding.setTitle(purchaseOrder.currencySymbol)
                    productsContainer.addView(productBinding.root)
                }

                paymentMethodValue.text = purchaseOrder.paymentMethod
            }
        } else if (state is CheckoutPageModel.EmptyModel) {
            // Only the success container is hidden; the other summary views keep their last state.
            owner.binding.statusHolder.successContainer.visibility = GONE
        }
    }
}

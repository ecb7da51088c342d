/*
 * Shows a product's shipping costs, read from intent extras: a `ShippingHolder` and a
 * `FreeShippingThreshold` unwrapped with Parceler, plus a marketplace flag. The view binding is
 * built by hand from the inflated layout and throws on any missing view. `onCreate` sets that
 * binding as content, then fills two rows and hides each row whose rounded cost is 0. The row with
 * "Nl" ids shows the Austria cost. The row with "De" ids shows the German cost or, when that is
 * not positive, the Netherlands cost. Marketplace items may also show a no-Austria note and the
 * free-shipping threshold.
 */
package de.alrolia.shop.view.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import databinding.ActivityDeliveryCostBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.response.merchant.FreeShippingThreshold
import de.alrolia.shop.model.response.product.ShippingHolder
import de.alrolia.shop.model.utils.formatPrice
import kotlin.math.roundToInt
import utils.widgets.AutoHidingTextView

class DeliveryCostActivity : BaseActivity() {

    /**
     * Built lazily on first access, which is `setContentView` in `onCreate`. Every listed id is
     * looked up, including those not kept in the binding (delimiters, description, header), so a
     * layout missing any of them throws there.
     */
    private val binding: ActivityDeliveryCostBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_delivery_cost, null, false)

        // Fails with the resource name of a required view missing from the layout
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val closeButton = ViewBindings.findChildViewById<View>(view, R.id.closeButton) as ImageView? ?: missingView(R.id.closeButton)
        ViewBindings.findChildViewById<View>(view, R.id.delimiterDe) as View? ?: missingView(R.id.delimiterDe)
        ViewBindings.findChildViewById<View>(view, R.id.delimiterNl) as View? ?: missingView(R.id.delimiterNl)
        val deliveryCost = ViewBindings.findChildViewById<View>(view, R.id.deliveryCost) as TextView? ?: missingView(R.id.deliveryCost)
        val deliveryCostDe =
            ViewBindings.findChildViewById<View>(view, R.id.deliveryCostDe) as AutoHidingTextView? ?: missingView(R.id.deliveryCostDe)
        val deliveryCostNl = ViewBindings.findChildViewById<View>(view, R.id.deliveryCostNl) as TextView? ?: missingView(R.id.deliveryCostNl)
        val deliveryCostNoAustria =
            ViewBindings.findChildViewById<View>(view, R.id.deliveryCostNoAustria) as TextView? ?: missingView(R.id.deliveryCostNoAustria)
        val deliveryCountryDe =
            ViewBindings.findChildViewById<View>(view, R.id.deliveryCountryDe) as AutoHidingTextView? ?: missingView(R.id.deliveryCountryDe)
        val deliveryCountryNl =
            ViewBindings.findChildViewById<View>(view, R.id.deliveryCountryNl) as TextView? ?: missingView(R.id.deliveryCountryNl)
        ViewBindings.findChildViewById<View>(view, R.id.description) as TextView? ?: missingView(R.id.description)
        ViewBindings.findChildViewById<View>(view, R.id.header) as CardView? ?: missingView(R.id.header)
        val valueGroup = ViewBindings.findChildViewById<View>(view, R.id.valueGroup) as Group? ?: missingView(R.id.valueGroup)
        val valueGroupNl = ViewBindings.findChildViewById<View>(view, R.id.valueGroupNl) as Group? ?: missingView(R.id.valueGroupNl)
        ActivityDeliveryCostBinding(
            view as ConstraintLayout,
            closeButton,
            deliveryCost,
            deliveryCostDe,
            deliveryCostNl,
            deliveryCostNoAustria,
            deliveryCountryDe,
            deliveryCountryNl,
            valueGroup,
            valueGroupNl
        )
    }

    private val shippingHolder: ShippingHolder? by lazy {
        // The safe cast turns a wrapped value of any other type into null, which later reads as
        // cost 0.0.
        val value: Any? = org.parceler.Parcels.unwrap<Any?>(intent.extras?.getParcelable<Parcelable>("key_variant_shipping_holder"))
        value as? ShippingHolder
    }

    private val isMarketplace: Boolean? by lazy {
        // Null only when the intent has no extras; an absent key gives false.
        intent.extras?.getBoolean("key_is_marketplace", false)
    }

    private val freeShippingThreshold: FreeShippingThreshold? by lazy {
        val value: Any? = org.parceler.Parcels.unwrap<Any?>(intent.extras?.getParcelable<Parcelable>("key_free_shipping_threshold"))
        value as? FreeShippingThreshold
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val shippingDe = shippingHolder?.shippingDe
        val shippingAt = shippingHolder?.shippingAt
        val shippingNl = shippingHolder?.shippingNl
        // A missing holder, German shipping entry or amount all fall back to 0.0.
        val cost = shippingDe?.cost?.amount ?: DEFAULT_COST
        // Examples: German 4.95 gives 4.95; German 0.0 with Netherlands 6.0 gives 6.0; if both are
        // 0 or negative, the result is 0.0.
        val costNl =
            if (cost > DEFAULT_COST) {
                cost
            } else {
                val nlCost =
                    if ((shippingNl?.cost?.amount ?: DEFAULT_COST) > DEFAULT_COST) {
                        shippingNl?.cost?.amount ?: DEFAULT_COST
                    } else {
                        DEFAULT_COST
                    }
                nlCost
            }
        val deliveryCostAustria = shippingAt?.cost?.amount ?: DEFAULT_COST
        // `roundToInt` goes to the nearest integer, so 0.49 rounds to 0 and hides the row, while
        // 0.5 rounds to 1 and shows it. Negative costs also hide the row.
        if (deliveryCostAustria.roundToInt() > 0) {
            binding.run {
                deliveryCountryNl.text = getString(R.string.austria_name)
                deliveryCostNl.text =
                    getString(
                        R.string.price_format,
                        deliveryCostAustria,
                        "€"
                    )
            }
        } else {
            // Hiding the `Group` hides every view it references.
            binding.valueGroupNl.isVisible = false
        }
        if (costNl.roundToInt() > 0) {
            binding.run {
                deliveryCountryDe.setText(R.string.contact_country)
                deliveryCostDe.text = getString(R.string.price_format, costNl, "€")
            }
        } else {
            binding.valueGroup.isVisible = false
        }
        if (isMarketplace == true) {
            // Exact comparison: only a cost of exactly 0.0 (including a missing one) shows the
            // note. For example, 0.3 hides the Austria row but shows no note.
            if (deliveryCostAustria == DEFAULT_COST) {
                binding.deliveryCostNoAustria.isVisible = true
            }
            freeShippingThreshold?.let {
                binding.run {
                    deliveryCost.isVisible = true
                    // A null German threshold amount is shown as 0.0 passed through `formatPrice`.
                    deliveryCost.text = getString(R.string.delivery_cost_threshold, (it.de.amount ?: 0.0).formatPrice(), "€")
                }
            }
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
    }

    private companion object {
        /**
         * Serves both as the fallback for missing amounts and as the "no cost" bound in the
         * comparisons.
         */
        const val DEFAULT_COST = 0.0
    }
}

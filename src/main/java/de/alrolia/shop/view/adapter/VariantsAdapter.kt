/*
 * Lists a product's sizes with stock hints, price and a highlighted selection. bindItem styles
 * each Variant row, marks in-stock rows as tappable on the holder and attaches a
 * VariantClickListener. That listener writes selectedVariant and selectedIndex back into this
 * adapter and reports the choice. selectedIndex is also set by setItems, matching by identity, and
 * during binding, matching by id; it controls which divider is hidden.
 */
package de.alrolia.shop.view.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import base.BaseProductsAdapter
import binding.ListItemProductVariantBinding
import app.shop.callbacks.ResultListener
import de.alrolia.shop.R
import de.alrolia.shop.common.PriceFormatter
import de.alrolia.shop.model.response.product.Variant
import de.alrolia.shop.product_size.ProductSizeDialogFragment
import de.alrolia.shop.view.utils.ScarcityLabelFormatter
import utils.widgets.AutoHidingTextView

class VariantsAdapter(
    val sizeFormatter : ScarcityLabelFormatter?,
    val priceFormatter : PriceFormatter?,
    val context: Context,
    itemSelectorListener: ProductSizeDialogFragment.SizeListener,
    selectedVariant: Variant?,
    val useScarcityLabel: Boolean,
) : BaseProductsAdapter<RecyclerView.ViewHolder, Any>() {

    /**
     * The size dialog's listener, exposed as the generic result listener that VariantClickListener
     * notifies.
     */
    val selectionListener: ResultListener<Variant> = itemSelectorListener
    /**
     * -1 means no row is selected.
     */
    var selectedIndex = -1
    @JvmField
    var selectedVariant: Variant? = selectedVariant

    /**
     * Null items are skipped and leave the recycled row unchanged.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val vh = holder as VariantViewHolder
        (item as Variant?)?.let {
            with(vh.binding) {
                val sizeTc: TextView = size
                val ctx: Context = context
                // In-stock sizes show the name in black, and sold-out ones use the zero-stock
                // template in light gray. Without a sizeFormatter the label is cleared.
                sizeTc.text = if (sizeFormatter != null) {
                    if (it.stockAvailable > 0) {
                        SpannableStringBuilder(it.name).apply {
                            setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.black)), 0, this.length, 33)
                        }
                    } else {
                        val template = ctx.resources.getString(R.string.product_details_size_stock_zero)
                        val formatted = String.format(template, it.name)
                        SpannableStringBuilder(formatted).apply {
                            setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.color_gray_cccccc)), 0, this.length, 33)
                        }
                    }
                } else {
                    null
                }

                // Only in-stock rows accept taps; VariantClickListener returns early otherwise.
                vh.selected = it.stockAvailable > 0L

                // A selected variant that is sold out gets no highlight. The index is updated
                // without a redraw, since this runs while the row is being bound.
                if (selectedVariant != null && selectedVariant!!.id == it.id && it.stockAvailable > 0L) {
                    updateSelection(position, true, false)
                    root.background = AppCompatResources.getDrawable(ctx, R.drawable.background_main_selection)
                } else {
                    root.background = null
                }

                val priceTv: TextView = price
                val scarcityLabelTv: TextView = scarcityLabel
                val sizesCountTv: TextView = sizesCount
                if (it.stockAvailable > 0L) {
                    // With scarcity labels the count view keeps its space but is hidden, and the
                    // formatter's label shows instead.
                    if (useScarcityLabel) {
                        sizesCountTv.visibility = View.INVISIBLE
                        if (it.stockAvailable > 0L) {
                            scarcityLabelTv.visibility = View.VISIBLE
                            scarcityLabelTv.text = sizeFormatter?.format(ctx, it.stockAvailable)
                        }
                    } else {
                        scarcityLabelTv.visibility = View.GONE
                        sizesCountTv.visibility = View.VISIBLE
                        sizesCountTv.text = if (sizeFormatter != null) {
                            val stock = it.stockAvailable
                            // Stocks above 5 show no count. Stocks from 1 to 5 use the plural
                            // string, so a stock of 3 gives the plural text for 3.
                            val displayText = if (stock > 5) {
                                ""
                            } else {
                                ctx.resources.getQuantityString(R.plurals.product_details_size_stock_more_than_zero, stock.toInt(), stock)
                            }
                            SpannableStringBuilder(displayText)
                        } else {
                            null
                        }
                    }

                    // The price is blank when no priceFormatter was given.
                    priceTv.text = priceFormatter?.formatPrice(it.salesPriceAmount, it.salesPriceCurrency)
                } else {
                    // Sold-out rows clear the price and stock texts but keep each view's
                    // visibility as it was last set.
                    priceTv.text = ""
                    sizesCountTv.text = ""
                    scarcityLabelTv.text = ""
                }

                // The last row and the row above the selection hide their divider. With 3 rows and
                // selectedIndex 1, rows 0 and 2 lose it.
                if (position == items.size - 1 || position == selectedIndex - 1) {
                    divider.visibility = View.INVISIBLE
                } else {
                    divider.visibility = View.VISIBLE
                }

                // A new listener on each bind captures this row's variant and position.
                root.setOnClickListener(VariantClickListener(vh, this@VariantsAdapter, it, position))
            }
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_variant, parent, false)
        // Every required child is checked up front, and a missing one throws NullPointerException
        // with its resource name. The barrier is only checked, not kept.
        if (ViewBindings.findChildViewById<View>(view, R.id.barrier) as Barrier? == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.barrier))
        }
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.divider))
        val layout = view as ConstraintLayout
        val price = ViewBindings.findChildViewById<View>(view, R.id.textViewProductPrice) as AutoHidingTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textViewProductPrice))
        val size = ViewBindings.findChildViewById<View>(view, R.id.textViewProductSize) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textViewProductSize))
        val sizesCount = ViewBindings.findChildViewById<View>(view, R.id.textViewProductSizesCount) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textViewProductSizesCount))
        val scarcityLabel = ViewBindings.findChildViewById<View>(view, R.id.textViewScarcityLabel) as AutoHidingTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textViewScarcityLabel))
        val binding = ListItemProductVariantBinding(layout, divider, price, size, sizesCount, scarcityLabel)
        return VariantViewHolder(binding)
    }

    /**
     * Here selected means the row can be chosen; bindItem sets it from stock.
     */
    inner class VariantViewHolder(val binding: ListItemProductVariantBinding) : RecyclerView.ViewHolder(binding.root) {
        var selected: Boolean = false
    }

    /**
     * After the base class stores the list, the first item identical to selectedVariant sets
     * selectedIndex. With no match the previous index stays.
     */
    override fun setItems(items: List<*>) {
        super.setItems(items)
        if (items.isNotEmpty()) {
            for ((i, item) in items.withIndex()) {
                if (item === selectedVariant) {
                    selectedIndex = i
                    break
                }
            }
        }
    }
}

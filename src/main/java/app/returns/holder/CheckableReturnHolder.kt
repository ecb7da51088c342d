/*
 * Renders a returnable product with a checkbox that selects it for return. The holder is itself
 * the checkbox listener: a user toggle writes isSelected back into the bound item, expands or
 * collapses the layout, and passes the state to the adapter callbacks through setLoading. bind
 * restores checkbox and expansion from the item, then fills the product fields.
 */
package app.returns.holder

import adapter.BindingViewHolder
import android.widget.CompoundButton
import app.ui.binding.ReturnableProductBaseBinding
import de.alrolia.shop.R
import de.alrolia.shop.view.adapter.ListAdapterCallbacks
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class CheckableReturnHolder(
    val binding: ReturnableProductBaseBinding,
    private val adapterInteraction: ListAdapterCallbacks
) : BindingViewHolder<ReturnItem>(binding), CompoundButton.OnCheckedChangeListener {

    private var currentItem: ReturnItem.ReturnableProduct? = null

    init {
        binding.checkBox.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        currentItem?.also {
            it.isSelected = isChecked
            binding.setExpanded(isChecked)
            adapterInteraction.setLoading(isChecked)
        }
    }

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        val returnable = item as ReturnItem.ReturnableProduct
        // currentItem is cleared before isChecked is set, so a change callback triggered by that
        // assignment finds no item. It then neither writes into the previously bound item nor
        // calls setLoading. The item is stored again right after.
        currentItem = null
        binding.checkBox.isChecked = returnable.isSelected
        binding.setExpanded(returnable.isSelected)
        currentItem = returnable
        binding.setReturnable(returnable.isLast)
        with(returnable.product) {
            // A missing image or variantId is passed on as an empty string rather than null.
            binding.productImage.setImageURI(image ?: "")
            binding.priceText.setText(name)
            binding.titleView.setText(variantId ?: "")
            binding.articleText.text = binding.articleText.resources.getString(
                R.string.return_carrier_format,
                price.amount,
                price.currency
            )
            binding.quantityText.setText(quantity.toString())
        }
    }
}

/*
 * Shows one return-history entry. The root view's click listener is created once in init with this
 * holder and the given ProductClickListener. bind copies the return id, date and status into the
 * three text views.
 */
package app.returns.holder

import adapter.BindingViewHolder
import app.ui.binding.AddressBinding
import de.alrolia.shop.filters.view.HouseholdConditionClickListener
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem
import de.alrolia.shop.view.fragment.ProductClickListener

class AddressHolder(
    val binding: AddressBinding,
    productClickListener: ProductClickListener
) : BindingViewHolder<ReturnItem>(binding) {

    var currentItem: ReturnItem.ReturnHistoryItem? = null

    init {
        binding.root.setOnClickListener(HouseholdConditionClickListener(4, this, productClickListener))
    }

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        // as? yields null for any item that is not a ReturnHistoryItem. In that case apply is
        // skipped, currentItem becomes null, and the views keep whatever text they showed last.
        val historyItem = item as? ReturnItem.ReturnHistoryItem
        currentItem = historyItem?.apply {
            binding.apply {
                numberText.setText(returnId)
                dateText.setText(returnDate)
                statusText.setText(status)
            }
        }
    }

    companion object {
        private const val NO_POSITION = 0
    }
}

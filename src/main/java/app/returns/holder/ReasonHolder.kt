/*
 * Shows a details header taken from the history record nested in a DetailsHeaderItem: the return
 * id, the return date (in titleText) and the status. The as cast makes any other item type throw.
 */
package app.returns.holder

import adapter.BindingViewHolder
import app.ui.binding.DetailsHeaderBinding
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class ReasonHolder(val binding: DetailsHeaderBinding) : BindingViewHolder<ReturnItem>(binding) {

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        (item as ReturnItem.DetailsHeaderItem).also {
            val history = it.history
            binding.numberText.setText(history.returnId)
            binding.titleText.setText(history.returnDate)
            binding.statusText.setText(history.status)
        }
    }
}

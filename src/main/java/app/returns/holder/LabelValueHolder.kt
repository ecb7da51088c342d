/*
 * Shows a HeaderItem's id and date in two value views. bind casts with as, so any other item type
 * throws ClassCastException.
 */
package app.returns.holder

import adapter.BindingViewHolder
import app.ui.binding.SizeSelectorBinding
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class LabelValueHolder(val binding: SizeSelectorBinding) : BindingViewHolder<ReturnItem>(binding) {

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        with(item as ReturnItem.HeaderItem) {
            binding.idValue.setText(id)
            binding.dateValue.setText(date)
        }
    }
}

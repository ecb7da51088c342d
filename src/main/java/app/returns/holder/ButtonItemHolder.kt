/*
 * Backs a back-button row whose whole item view is clickable. The listener is attached once in
 * init and is given this holder. bind only records the cast BackButtonItem in item and changes no
 * view.
 */
package app.returns.holder

import adapter.BindingViewHolder
import ae.NavClickListener
import app.ui.binding.ButtonBinding
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class ButtonItemHolder(binding: ButtonBinding) : BindingViewHolder<ReturnItem>(binding) {

    var item: ReturnItem.BackButtonItem? = null

    init {
        itemView.setOnClickListener(NavClickListener(this, 7))
    }

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        this.item = item as ReturnItem.BackButtonItem
    }

    companion object {
        private const val NO_POSITION = 0
    }
}

/*
 * Shows a return action row. bind casts the item to ReturnItem.ActionItem, fills the icon, title
 * and action text from it, and keeps it in currentItem. The click listener on the action text is
 * created once in init and is given this holder.
 */
package app.returns.holder

import adapter.BindingViewHolder
import app.ui.binding.ItemCardBinding
import de.alrolia.shop.filters.view.FilterViewClickListener
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class ActionButtonHolder(val binding: ItemCardBinding) : BindingViewHolder<ReturnItem>(binding) {

    var currentItem: ReturnItem.ActionItem? = null

    init {
        binding.actionText.setOnClickListener(FilterViewClickListener(this, 5))
    }

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        // This is a hard cast, so any other ReturnItem subtype throws ClassCastException here.
        val actionItem = item as ReturnItem.ActionItem
        currentItem = actionItem
        binding.apply {
            iconView.setImageResource(actionItem.iconRes)
            titleText.setText(actionItem.title)
            actionText.setText(actionItem.description)
        }
    }

    companion object {
        private const val NO_POSITION = 0
    }
}

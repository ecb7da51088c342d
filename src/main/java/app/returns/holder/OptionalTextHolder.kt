/*
 * Shows a ButtonItem's text in a text view whose click listener is created once in init with this
 * holder. bind also makes the text visible and hides the divider.
 */
package app.returns.holder

import adapter.BindingViewHolder
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.OptionalTextBinding
import de.alrolia.shop.filters.view.FilterGroupClickListener
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class OptionalTextHolder(val binding: OptionalTextBinding) : BindingViewHolder<ReturnItem>(binding) {

    var currentItem: ReturnItem.ButtonItem? = null

    init {
        binding.textView.setOnClickListener(FilterGroupClickListener(this, 6))
    }

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        // For an item that is not a ButtonItem, currentItem becomes null. The text view's and
        // divider's visibility are then left as they were.
        currentItem = (item as? ReturnItem.ButtonItem)?.apply {
            binding.textView.apply {
                isVisible = true
                buttons.text.also { setText(it) }
            }
            binding.divider.isGone = true
        }
    }

    companion object {
        private const val NO_POSITION = 0
    }
}

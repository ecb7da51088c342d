/*
 * Shows two stacked links from a ReturnButtonsVertical. container and progressBar are cast to
 * TextView and receive the first and second texts. Each view has its own click listener, created
 * once in init with this holder.
 */
package app.returns.holder

import adapter.BindingViewHolder
import android.widget.TextView
import app.ui.binding.ProgressBinding
import de.alrolia.shop.filters.view.FilterConditionClickListener
import de.alrolia.shop.filters.view.FilterSectionClickListener
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class TwoLinkHolder(val binding: ProgressBinding) : BindingViewHolder<ReturnItem>(binding) {

    var currentItem: ReturnItem.ReturnButtonsVertical? = null

    init {
        binding.container.setOnClickListener(FilterConditionClickListener(this, 5))
        binding.progressBar.setOnClickListener(FilterSectionClickListener(this, 3))
    }

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        // The as cast throws for a different item type before currentItem is changed.
        val item1 = item as ReturnItem.ReturnButtonsVertical
        currentItem = item1
        (binding.container as TextView).setText(item1.first.text)
        (binding.progressBar as TextView).setText(item1.second.text)
    }

    companion object {
        private const val NO_POSITION = 0
    }
}

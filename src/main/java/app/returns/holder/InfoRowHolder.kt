/*
 * Fills the order number and date in the nested orderBlock binding, and the title text, from an
 * AllSelectedItem. Because of as?, bind does nothing for any other item, so recycled views keep
 * their old content.
 */
package app.returns.holder

import adapter.BindingViewHolder
import app.ui.binding.AllSelectedItemsBinding
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class InfoRowHolder(val binding: AllSelectedItemsBinding) :
    BindingViewHolder<ReturnItem>(binding) {

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        (item as? ReturnItem.AllSelectedItem)?.run {
            val header = binding.orderBlock
            header.orderNumberText.setText(orderNumber)
            header.orderDateText.setText(orderDate)
            binding.titleText.apply {
                setText(titleRes)
                text = subtitle
            }
        }
    }
}

/*
 * Shows a returns order card. bind fills the order number, date and status, and picks the action
 * button's label from the order's ReturnInfo subtype. The button's click listener is created once
 * in init with this holder. The bound item is kept in currentItem.
 */
package app.returns.holder

import adapter.BindingViewHolder
import app.account.ReturnInfo
import ae.ToggleClickListener
import app.ui.binding.OrderCardBinding
import de.alrolia.shop.R
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem
import de.alrolia.shop.view.fragment.LabelCallback

class StatusHolder(val binding: OrderCardBinding, val fragment: LabelCallback) :
    BindingViewHolder<ReturnItem>(binding) {

    var currentItem: ReturnItem.ReturnsOrderItem? = null

    init {
        binding.actionButton.setOnClickListener(ToggleClickListener(this, 6))
    }

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        // apply returns its receiver, so currentItem receives the cast ReturnsOrderItem itself
        // after the views are filled.
        currentItem = (item as ReturnItem.ReturnsOrderItem).apply {
            binding.apply {
                orderNumberText.setText(orderNumber)
                orderDateText.setText(orderDate)
                orderStatusText.setText(orderStatus)
            }

            // Exchange, Refund and Other each set their own label. Any other orderInfo value
            // leaves the button's text as it was.
            when (orderInfo) {
                is ReturnInfo.Exchange -> binding.actionButton.setText(R.string.register_a_return)
                is ReturnInfo.Refund -> binding.actionButton.setText(R.string.return_claimable_orders)
                is ReturnInfo.Other -> binding.actionButton.setText(R.string.contact_customer_service)
                else -> {}
            }
        }
    }

    companion object {
        private const val NO_POSITION = 0
    }
}

package app.returns.holder

import adapter.BindingViewHolder
import app.ui.binding.ContainerTextBinding
import de.alrolia.shop.R
import de.alrolia.shop.view.adapter.ListAdapterCallbacks
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class ReturnCostHolder(
    val binding: ContainerTextBinding,
    private val adapterInteraction: ListAdapterCallbacks
) : BindingViewHolder<ReturnItem>(binding) {

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        (item as? ReturnItem.CarrierCostItem)?.run {
            // The fee is read from adapterInteraction.itemAt, not from this row's item; when
            // that or its fee is null the cost shows "-".
            val value = adapterInteraction.itemAt?.fee?.let {
                context.resources.getString(R.string.return_carrier_format, it.amount, it.currency)
            } ?: "-"
            // The formatted amount and currency are nested inside the return_cost string.
            binding.labelText.setText(context.getString(R.string.return_cost, value))
            (binding.divider as android.widget.TextView).setText(costDescription)
        }
    }
}

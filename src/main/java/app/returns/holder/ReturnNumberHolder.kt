/*
 * Formats the ReturnedOrder's orderId into the return_number string and shows it in the binding's
 * root view, which bind casts to TextView. Any other item type makes the as cast throw.
 */
package app.returns.holder

import adapter.BindingViewHolder
import app.ui.binding.MultiRootBinding
import de.alrolia.shop.R
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class ReturnNumberHolder(val binding: MultiRootBinding) : BindingViewHolder<ReturnItem>(binding) {

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        (item as ReturnItem.ReturnedOrder).also {
            (binding.rootView as android.widget.TextView).text = context.getString(R.string.return_number, it.orderId)
        }
    }
}

/*
 * Shows a LabelItem's string resource in the poster view, which bind casts to TextView. Any other
 * item type makes the as cast throw.
 */
package app.returns.holder

import adapter.BindingViewHolder
import app.ui.binding.CampaignPosterBinding
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class SingleTextHolder(val binding: CampaignPosterBinding) :
    BindingViewHolder<ReturnItem>(binding) {

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        (item as ReturnItem.LabelItem).also {
            (binding.posterImage as android.widget.TextView).setText(it.labelRes)
        }
    }
}

/*
 * Shows one carrier option and marks it as selected when it equals the adapter's current itemAt. A
 * tap on the row passes this carrier and its current adapter position to bindItem.
 */
package app.returns.holder

import adapter.BindingViewHolder
import app.ui.binding.LogoHeaderBinding
import de.alrolia.shop.view.adapter.ListAdapterCallbacks
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class SelectableProductHolder(
    val binding: LogoHeaderBinding,
    private val adapterInteraction: ListAdapterCallbacks
) :
    BindingViewHolder<ReturnItem>(binding) {

    private var currentItem: ReturnItem.CarrierModel? = null

    init {
        binding.root.setOnClickListener { currentItem?.let { adapterInteraction.bindItem(it, bindingAdapterPosition) } }
    }

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        currentItem = item as? ReturnItem.CarrierModel
        val selectedItem = adapterInteraction.itemAt
        // While itemAt is null, binding a carrier row calls bindItem for that carrier. For an item
        // that is not a CarrierModel, the Elvis return leaves bind here without touching any view.
        if (selectedItem == null) {
            adapterInteraction.bindItem(currentItem ?: return, bindingAdapterPosition)
        }

        currentItem?.also {
            // itemAt is read again here, so a selection made by the bindItem call above is already
            // reflected. The comparison uses the CarrierModel's equals.
            val isSelected = it == adapterInteraction.itemAt
            binding.setLoading(isSelected)
            binding.title.setText(it.name)
            binding.logo.setImageURI(it.logoUrl)
        }
    }

    companion object {
        private const val NO_POSITION = 0
    }
}

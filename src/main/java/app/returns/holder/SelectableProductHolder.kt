package app.returns.holder

import adapter.BindingViewHolder
import app.ui.binding.LogoHeaderBinding
import com.usercentrics.sdk.ui.components.a_2
import de.alrolia.shop.view.adapter.ListAdapterCallbacks
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class SelectableProductHolder(
    val binding: LogoHeaderBinding,
    private val adapterInteraction: ListAdapterCallbacks
) :
    BindingViewHolder<ReturnItem>(binding) {

    private var currentItem: ReturnItem.CarrierItem? = null

    init {
        binding.clickArea.setOnClickListener(a_2(this, 6))
    }

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        // A non-CarrierItem leaves currentItem null and skips the view updates below.
        currentItem = item as? ReturnItem.CarrierItem
        val selectedItem = adapterInteraction.getItemAt()
        // When getItemAt() returns null, this row's item and position are passed to bindItem
        // before the comparison below.
        if (selectedItem == null) {
            adapterInteraction.bindItem(currentItem, bindingAdapterPosition())
        }

        currentItem?.also {
            // Re-read rather than reusing selectedItem, so a value set by bindItem above is seen.
            val isSelected = it == adapterInteraction.getItemAt()
            binding.setLoading(isSelected)
            binding.titleText.setText(it.name)
            binding.logoImage.setImageURI(it.logoUrl)
        }
    }

    companion object {
        private const val NO_POSITION = 0
    }
}

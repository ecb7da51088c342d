/*
 * Binds a Brand's name into the TextView root, where it serves as a group header.
 */
package holders

import adapter.ViewHolderBase
import android.widget.TextView
import app.ui.binding.ItemBrandLabelBinding
import de.alrolia.shop.model.response.brand.Brand

/**
 * The letter that heads a group of brands.
 */
class BrandLabelHolder(private val binding: ItemBrandLabelBinding) : ViewHolderBase<Brand>(binding.root) {

    /**
     * A null item or a null name clears the label to an empty string.
     */
    override fun bind(position: Int, item: Brand?) {
        (binding.root as TextView).text = item?.name.orEmpty()
    }
}

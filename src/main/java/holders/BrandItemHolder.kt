/*
 * Binds one Brand to a row. The row shows the name and a follow label chosen by isFavorite. A
 * title click goes to the listener, and a button click reports a removal or an addition with the
 * row's position and the brand's campaign.
 */
package holders

import adapter.ViewHolderBase
import android.widget.TextView
import app.shop.callbacks.BrandEventsListener
import databinding.ItemBrandBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.response.brand.Brand

/**
 * One brand row: its name opens the brand, the button follows or unfollows it.
 */
class BrandItemHolder(
    private val binding: ItemBrandBinding,
    private val listener: BrandEventsListener?,
) : ViewHolderBase<Brand>(binding.root) {

    override fun bind(position: Int, item: Brand?) {
        // A null item returns early and leaves the row as it was, with any earlier text and
        // listeners still set.
        val brand = item ?: return
        (binding.brandTitle as TextView).text = brand.name
        (binding.followButton as TextView).setText(
            if (brand.isFavorite) R.string.brand_following_button else R.string.brand_follow_button
        )
        binding.brandTitle.setOnClickListener { listener?.onBrandClicked(brand) }
        binding.followButton.setOnClickListener {
            if (brand.isFavorite) {
                listener?.onFavoriteRemoved(brand, position, brand.campaign)
            } else {
                listener?.onFavoriteAdded(brand, position, brand.campaign)
            }
        }
    }
}

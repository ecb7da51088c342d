package viewholder

import adapter.ViewHolderBase
import android.view.View
import app.shop.callbacks.BrandEventsListener
import binding.BrandItemBinding
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.view.adapter.BrandClickListener

/**
 * One brand card of a horizontal brand list: its image, the favourite overlay, and a tap that
 * tells [listener] to follow or unfollow the brand.
 */
class BrandCardHolder(val binding: BrandItemBinding, val listener: BrandEventsListener?) : ViewHolderBase<Brand?>(binding.root) {
    override fun bind(position: Int, item: Brand?) {
        item?.let { brand ->
            binding.root.setOnClickListener(BrandClickListener(brand, this, position, 1))
            binding.favoriteOverlay.visibility = if (brand.isFavorite) View.VISIBLE else View.GONE
            if (brand.imageUrl.isNotEmpty()) {
                binding.brandImage.setImageURI(brand.imageUrl)
            } else {
                binding.brandImage.setActualImageResource(brand.imageResourceId)
            }
        }
    }
}

/*
 * Binds brand tiles into a RecyclerView, choosing one of two holder layouts from wishListMode and
 * wrapping positions so that a list of several brands scrolls as an endless loop. getItemCount
 * reports Integer.MAX_VALUE unless listSize is exactly one, and getItem folds each position back
 * into range with a modulo, so listSize must be kept in step with the data held by the base
 * adapter. Each holder draws the favorite state either on the follow button or on an overlay,
 * depending on clickWholeCard, and a favorite tap flips that state on screen and reports it
 * through actionListener.
 */
package de.alrolia.shop.view.adapter

import adapter.ViewHolderBase
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import base.BaseProductsAdapter
import app.shop.callbacks.BrandEventsListener
import coil.load
import de.alrolia.shop.R
import de.alrolia.shop.databinding.HeaderBrandAdapterWishListBinding
import de.alrolia.shop.databinding.ItemBrandImageOnlyBinding
import de.alrolia.shop.model.response.brand.Brand

/**
 * clickWholeCard decides both where the click listener is attached (whole item or follow button)
 * and how the favorite state is drawn; wishListMode picks the layout for every holder this adapter
 * creates.
 */
class BrandAdapter(
    private val clickWholeCard: Boolean,
    private val wishListMode: Boolean
) : BaseProductsAdapter<RecyclerView.ViewHolder, Any?>() {

    /**
     * Real number of brands, used by getItemCount and getItem; nothing in this class sets it, so
     * callers must update it whenever the data changes.
     */
    var listSize = 0
    /**
     * Optional; when it is null, favorite taps still change the icon or overlay but nothing is
     * reported.
     */
    var actionListener: BrandEventsListener? = null

    var brands: List<Brand> = mutableListOf()

    /**
     * The cast relies on every holder being a ViewHolderBase of Brand, which holds for both
     * holders made in onCreateViewHolder, and on getItem handing back a Brand.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: Any?, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (holder as ViewHolderBase<Brand>).bind(position, item as Brand)
    }

    // Any size other than exactly one item is shown as an endless carousel
    override fun getItemCount(): Int {
        // With listSize 0 the count is still Integer.MAX_VALUE, and every position then resolves
        // to a default Brand in getItem.
        return if (listSize != 1) {
            Integer.MAX_VALUE
        } else {
            listSize
        }
    }

    /**
     * viewType is not consulted; the mode fixed at construction decides the layout of every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (wishListMode) {
            val binding =
                HeaderBrandAdapterWishListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WishListHolder(binding)
        } else {
            val binding =
                ItemBrandImageOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageOnlyHolder(binding)
        }
    }

    /**
     * Wraps the position into the real list: with listSize 3, position 7 gives 7 % 3 = 1, the
     * second brand. The zero check avoids a division by zero and returns a default Brand instead.
     */
    override fun getItem(position: Int): Any {
        return if (listSize != 0) super.getItem(position % listSize) as Brand
        else Brand()
    }

    /**
     * Holder for the image-only tile used when wishListMode is false.
     */
    inner class ImageOnlyHolder(private val binding: ItemBrandImageOnlyBinding) :
        ViewHolderBase<Brand>(binding.root) {

        override fun bind(position: Int, item: Brand?) {
            with(binding) {
                // Listeners are set again on every bind so that a recycled view carries the
                // current item and position.
                if (clickWholeCard) {
                    itemView.setOnClickListener(BrandTileClickListener(this@ImageOnlyHolder, item, position))
                } else {
                    brandFollowButton.setOnClickListener(BrandItemClickListener(this@ImageOnlyHolder, item, position))
                }

                // The state is read from the model on every bind, which replaces any change an
                // earlier tap made to this recycled view.
                if (item?.isFavorite == true) showFavorited() else showUnfavorited()

                // A remote URL is loaded with Coil; without one, the brand's local resource id is
                // used, or 0 when the item is null or has no id.
                item?.imageUrl.let { url ->
                    if (url != null) {
                        brandImage.load(url)
                    } else {
                        brandImage.setImageResource(item?.imageResourceId ?: 0)
                    }
                }
            }
        }

        /**
         * Flips only the on-screen state and informs actionListener; this method does not change
         * brand.isFavorite, so the next bind shows whatever the model then holds.
         */
        fun onFavoriteClicked(brand: Brand?, position: Int) {
            if (brand?.isFavorite == true) {
                showUnfavorited()
                actionListener?.onFavoriteRemoved(brand, position, brand.campaign)
            } else {
                showFavorited()
                actionListener?.onFavoriteAdded(brand, position, brand?.campaign)
            }
        }

        /**
         * In follow-button mode the heart drawable shows the state; in whole-card mode the
         * overlay's visibility does, and the button is left as it is.
         */
        fun showFavorited() {
            if (!clickWholeCard) {
                binding.brandFollowButton.isVisible = true
                binding.brandFollowButton.background =
                    context.getDrawable(R.drawable.ic_heart_selected)
            } else {
                binding.favoriteOverlay.isVisible = true
            }
        }

        fun showUnfavorited() {
            if (!clickWholeCard) {
                binding.brandFollowButton.isVisible = true
                binding.brandFollowButton.background =
                    context.getDrawable(R.drawable.ic_heart_unselected)
            } else {
                binding.favoriteOverlay.isVisible = false
            }
        }
    }

    /**
     * Holder for the wish-list header layout, which also shows the brand name; its favorite
     * handling matches ImageOnlyHolder.
     */
    inner class WishListHolder(private val binding: HeaderBrandAdapterWishListBinding) :
        ViewHolderBase<Brand>(binding.root) {

        override fun bind(position: Int, item: Brand?) {
            with(binding) {
                brandName.text = item?.name
                // Both branches lead to onFavoriteClicked, through ItemClickListener for the whole
                // card or FavoriteClickListener for the button.
                if (clickWholeCard) {
                    itemView.setOnClickListener(
                        ItemClickListener(
                            this@WishListHolder,
                            item,
                            position
                        )
                    )
                } else {
                    brandFollowButton.setOnClickListener(
                        FavoriteClickListener(
                            this@WishListHolder,
                            item,
                            position
                        )
                    )
                }
                if (item?.isFavorite == true) showFavorited() else showUnfavorited()

                item?.imageUrl.let { url ->
                    if (url != null) {
                        brandImage.load(url)
                    } else {
                        brandImage.setImageResource(item?.imageResourceId ?: 0)
                    }
                }
            }
        }

        fun onFavoriteClicked(brand: Brand?, position: Int) {
            if (brand?.isFavorite == true) {
                showUnfavorited()
                actionListener?.onFavoriteRemoved(brand, position, brand.campaign)
            } else {
                showFavorited()
                actionListener?.onFavoriteAdded(brand, position, brand?.campaign)
            }
        }

        fun showFavorited() {
            if (!clickWholeCard) {
                binding.brandFollowButton.isVisible = true
                binding.brandFollowButton.background =
                    context.getDrawable(R.drawable.ic_heart_selected)
            } else {
                binding.favoriteOverlay.isVisible = true
            }
        }

        fun showUnfavorited() {
            if (!clickWholeCard) {
                binding.brandFollowButton.isVisible = true
                binding.brandFollowButton.background =
                    context.getDrawable(R.drawable.ic_heart_unselected)
            } else {
                binding.favoriteOverlay.isVisible = false
            }
        }
    }
}

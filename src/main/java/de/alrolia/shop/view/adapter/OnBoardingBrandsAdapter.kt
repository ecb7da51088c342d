/*
 * Feeds the onboarding brand list: an optional header row, the brand tiles and, when carouselItems
 * holds anything, one horizontal list row. The position math in getItemCount, getItemViewType and
 * getItem must agree, because the carousel row sits at position 9 among the brands and the header
 * shifts the brands by one. Favorite changes from tiles, and from the carousel holder this adapter
 * creates, end in addToFavorites or removeFromFavorites on the listener. That listener is cast to
 * OnBoardingActivity.
 */
package de.alrolia.shop.view.adapter

import adapter.ViewHolderBase
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import base.BaseProductsAdapter
import binding.BrandItemBinding
import app.ui.binding.ListSectionBinding
import app.shop.callbacks.BrandEventsListener
import com.facebook.drawee.view.SimpleDraweeView
import de.alrolia.shop.R
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.view.activity.OnBoardingActivity
import listeners.AttachListener
import viewholder.BrandListViewHolder

class OnBoardingBrandsAdapter : BaseProductsAdapter<RecyclerView.ViewHolder, Any>(), BrandEventsListener, AttachListener {
    /**
     * Must be an OnBoardingActivity whenever a favorite changes.
     */
    var listener: OnBrandActionListener? = null
    /**
     * Set to the most recently created carousel row holder.
     */
    var carouselHolder: BrandListViewHolder? = null
    val carouselItems = ArrayList<Any>()
    @JvmField val brands = ArrayList<Brand>()

    /**
     * Every holder type created here extends ViewHolderBase, so binding just forwards the position
     * and item.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, itemData: Any, position: Int) {
        (holder as ViewHolderBase<Any>).bind(position, itemData)
    }

    override fun onBrandSelected(itemData: Brand) {
    }

    /**
     * These callbacks pass true as the last argument, while taps on tiles pass false through
     * BrandClickListener.
     */
    override fun onBrandFlipped(brand: Brand, position: Int, campaign: Campaign?) {
        listener?.let {
            val onBoardingActivity = (it as OnBoardingActivity)
            onBoardingActivity.removeFromFavorites(brand, position, true)
        }
    }

    override fun getItemCount(): Int {
        // One header plus one row per brand; there is no header without brands.
        val listOffset = if (brands.isEmpty()) {
            0
        } else {
            brands.size + 1
        }

        val catalogCardOffset = if (carouselItems.isEmpty()) {
            0
        } else {
            1
        }

        // Example: 12 brands and a carousel give 13 + 1 = 14 rows.
        return listOffset + catalogCardOffset
    }

    override fun onAttachedToRecycler() {
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && brands.isNotEmpty()) {
            R.layout.item_header_title
        } else if (carouselItems.isNotEmpty() && (position == 9 || brands.isEmpty())) {
            R.layout.item_brands_onboarding_horizontal_list
        } else {
            R.layout.on_boarding_brand_layout
        }
    }

    override fun getItem(position: Int): Any {
        // The header's item is an empty string, since HeaderViewHolder ignores it.
        return if (position == 0 && brands.isNotEmpty()) {
            ""
        } else if (carouselItems.isEmpty()) {
            // Without a carousel, brand i sits at position i + 1.
            brands[position - 1]
        } else if (position == 9 || brands.isEmpty()) {
            carouselItems
        } else {
            // With 12 brands, positions 1 to 8 give brands 0 to 7, and positions 10 to 13 give
            // brands 8 to 11.
            brands[if (position < 9) position - 1 else position - 2]
        }
    }

    override fun onBrandFavorited(brand: Brand, position: Int, campaign: Campaign?) {
        listener?.let {
            val onBoardingActivity = (it as OnBoardingActivity)
            onBoardingActivity.addToFavorites(brand, position, true)
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_brands_onboarding_horizontal_list -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_brands_onboarding_horizontal_list, parent, false)
                // Views are found by ID; a missing one throws NullPointerException naming the
                // resource.
                val label = ViewBindings.findChildViewById<View>(view, R.id.label) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.label))
                val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recyclerView) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
                val binding = ListSectionBinding(view as LinearLayout, label, recyclerView)
                // The adapter passes itself twice, and the new holder is remembered in
                // carouselHolder.
                BrandListViewHolder(binding, this, this).also {
                    carouselHolder = it
                }
            }
            R.layout.item_header_title -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_header_title, parent, false)
                    ?: throw NullPointerException("rootView")
                HeaderViewHolder(view as TextView)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.on_boarding_brand_layout, parent, false)
                val brandImage = ViewBindings.findChildViewById<View>(view, R.id.brand_image) as SimpleDraweeView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.brand_image))
                val favoriteOverlay = ViewBindings.findChildViewById<View>(view, R.id.favoriteOverlay) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.favoriteOverlay))
                val binding = BrandItemBinding(view as CardView, brandImage, favoriteOverlay)
                BrandViewHolder(binding)
            }
        }
    }

    interface OnBrandActionListener

    /**
     * Shows one brand tile. The overlay is visible only for favorites, and the image loads from
     * imageUrl or, when that is empty, from imageResourceId.
     */
    inner class BrandViewHolder(val binding : BrandItemBinding) : ViewHolderBase<Brand?>(binding.root) {
        override fun bind(position: Int, item: Brand?) {
            // A null brand leaves the recycled views as they were.
            item?.let { brand ->
                binding.root.setOnClickListener(
                    BrandClickListener(
                        brand,
                        this@OnBoardingBrandsAdapter,
                        position,
                        0
                    )
                )

                val isFavorite = brand.isFavorite
                val favoriteOverlay : FrameLayout = binding.favoriteOverlay

                if (isFavorite) {
                    favoriteOverlay.visibility = View.VISIBLE
                } else {
                    favoriteOverlay.visibility = View.GONE
                }

                val hasImageUrl = brand.imageUrl.isNotEmpty()
                val brandImage : SimpleDraweeView = binding.brandImage

                if (hasImageUrl) {
                    brandImage.setImageURI(brand.imageUrl)
                } else {
                    brandImage.setActualImageResource(brand.imageResourceId)
                }
            }
        }
    }
}

/*
 * Handles taps on campaign cards and on product teasers, chosen by actionType. For 0, owner is the
 * card holder and extra is its CampaignsAdapter: the card may open its flip view, favorite itself,
 * report the click or ask a guest to log in. Otherwise owner is a ProductsAdapter and extra is the
 * teaser holder, and the tap goes to the sort listener.
 */
package de.alrolia.shop.view.adapter

import android.view.View
import app.ui.binding.ItemOrderBinding
import com.wajahatkarim3.easyflipview.EasyFlipView

class FlipCardClickListener(
    val actionType: Int,
    val owner: Any,
    val extra: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val holder = owner as CampaignsAdapter.CampaignCardViewHolder
                val adapter = extra as CampaignsAdapter

                val easyFlipView = view as? EasyFlipView

                // Check the flip state of the card
                val isFlipped = easyFlipView?.getCurrentFlipState() == EasyFlipView.FlipState.BACK_SIDE
                val isFavorite = holder.campaign?.isAddedToWishList == true
                // Opens the flip view only for an upcoming campaign that has brands in
                // brandsByCampaign and is either flipped or wish-listed.
                val shouldOpenFlipView = (isFlipped || isFavorite) && if (holder.campaign?.isUpcoming == true) {
                    adapter.brandsByCampaign[holder.campaign]?.isNotEmpty() == true
                } else {
                    false
                }

                when {
                    shouldOpenFlipView -> holder.setupFlipListener()
                    // Signed-in users favorite upcoming campaigns through the holder's favorite
                    // view. Other campaigns are reported only when a guestListener exists and the
                    // card shows its front side.
                    !adapter.sharedPreferences.isGuest() -> if (holder.campaign?.isUpcoming == true) {
                        holder.favorite.performClick()
                    } else if (adapter.guestListener != null) {
                        // Check if flip state is front side before processing the click
                        if ((holder.itemView as? EasyFlipView)?.getCurrentFlipState() ?: EasyFlipView.FlipState.FRONT_SIDE == EasyFlipView.FlipState.FRONT_SIDE) {
                            val orderItem = holder
                            // The reported position is one-based. Full-height cards are tracked as
                            // carousel campaigns rather than with the adapter's campaignType.
                            adapter.guestListener?.onCampaignClicked(
                                holder.campaign!!,
                                orderItem.image,
                                orderItem.title,
                                holder.bindingAdapterPosition + 1,
                                0,
                                holder.campaign?.getTrackingCampaignType(
                                    if (adapter.fullHeightCards) {
                                        "carousel campaign"
                                    } else {
                                        adapter.campaignType
                                    },
                                    adapter.fullHeightCards,
                                )!!,
                            )
                        }
                    }

                    else -> adapter.guestListener?.showLoginPopup()
                }
            }

            else -> {
                val adapter = owner as ProductsAdapter
                val holder = extra as ProductsAdapter.ShopProductsTeaserViewHolder
                // Skipped unless both the sort listener and a selected filter are set; the
                // reported position is the layout position minus one.
                adapter.sortListener?.let { listener ->
                    adapter.selectedFilter?.let { selectedFilter ->
                        listener.onTeaserProductClick(holder.product, selectedFilter, holder.layoutPosition - 1)
                    }
                }
            }
        }
    }
}

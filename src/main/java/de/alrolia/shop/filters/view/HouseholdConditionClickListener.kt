/*
 * Dispatches a click to one of five handlers chosen by the action code. Code 0 toggles a chip in
 * the presenter's brand selection and refreshes the filter activity. Code 1 opens the
 * energy-efficiency dialog for a product details screen, and code 2 passes a style item's id and
 * position to a callback. Code 3 reports a campaign click or asks a guest to log in, and any other
 * code forwards a holder's current address to a product click listener. Target and argument hold a
 * different type for each code and are cast only when the click arrives, so the code passed at
 * construction must match the objects given.
 */
package de.alrolia.shop.filters.view

import android.os.Bundle
import android.view.View
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.product_details.ProductDetailsActivity
import de.alrolia.shop.product_details.ProductDetailsAdapter
import de.alrolia.shop.product_details.ProductDetailsState
import de.alrolia.shop.view.adapter.CampaignsAdapter
import de.alrolia.shop.view.dialog.EnergyDialogFragment
import de.alrolia.shop.view.fragment.ProductClickListener
import app.returns.holder.AddressHolder

/**
 * Click listener that runs one of several actions, chosen by [action], on [target] with [argument].
 */
class HouseholdConditionClickListener(val action: Int, val target: Any?, val argument: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = target as FiltersProductListNewActivity
                val chip = argument as FilterValue

                activity.presenter?.let {
                    // Membership is checked by uiValue; adding a brand also drops the same chip
                    // from selectedPrices.
                    if (it.selectedBrands.none { item -> item.uiValue == chip.uiValue }) {
                        it.selectedBrands.add(chip)
                        it.selectedPrices.remove(chip)
                    } else {
                        it.selectedBrands.remove(chip)
                        // On deselect, selectedPrices becomes a new list of every categoryFilters
                        // entry that is not still a selected brand.
                        it.selectedPrices = it.categoryFilters.filterNot { condition ->
                            it.selectedBrands.contains(condition)
                        }.toMutableList()
                    }
                }

                // These calls run after the selection change, whether or not a presenter exists.
                activity.onStringSelected("householdCondition")
                activity.filterStateListener.onFilterChanged(activity)
                activity.updateHouseholdChips()
            }

            1 -> {
                val productDetailsStandardState = target as ProductDetailsState.ProductDetailsStandardState
                val productDetailsActivity = argument as ProductDetailsActivity
                val efficiencyClassStateImageUrl = productDetailsStandardState.efficiencyClassState.efficiencyImageUrl
                val dialog = EnergyDialogFragment()
                // The image URL reaches the dialog through its arguments bundle under the key
                // image; a null URL is stored as null.
                dialog.arguments = Bundle().apply { putString("image", efficiencyClassStateImageUrl) }
                // The dialog is shown through the activity's fragment manager with the tag
                // energyEfficiencyFragment.
                dialog.show(productDetailsActivity.supportFragmentManager, "energyEfficiencyFragment")
            }

            2 -> {
                // Target must be a function that takes the item id and the position.
                val callback = target as (String, Int) -> Unit
                val viewHolder = argument as ProductDetailsAdapter.StyleViewHolder
                // boundItem must be set when the click arrives; the position is passed as
                // bindingAdapterPosition unchanged, not shifted by one.
                callback(viewHolder.boundItem!!.data.id, viewHolder.bindingAdapterPosition)
            }

            3 -> {
                val adapter = target as CampaignsAdapter
                val holder = argument as CampaignsAdapter.CampaignViewHolder

                adapter.guestListener?.let { guestListener ->
                    if (adapter.sharedPreferences.isGuest().not()) {
                        val campaign = holder.campaign
                        val sourceView = holder.image
                        // Reported position is one-based, so the first card is sent as 1.
                        val position = holder.bindingAdapterPosition + 1
                        // Full-height cards are tracked as carousel campaign; other cards use the
                        // adapter's campaignType.
                        val trackingCampaignType = campaign?.getTrackingCampaignType(
                            if (adapter.fullHeightCards) "carousel campaign" else adapter.campaignType,
                            adapter.fullHeightCards
                        )
                        guestListener.onCampaignClicked(campaign!!, sourceView, null, position, 0, trackingCampaignType!!)
                    } else {
                        // Guests get the login popup instead of opening the campaign.
                        guestListener.showLoginPopup()
                    }
                }
            }

            else -> {
                val holder = target as AddressHolder
                // The listener may be null, and nothing fires when the holder has no current item.
                val listener = argument as ProductClickListener?
                holder.currentItem?.let { address -> listener?.onItemClick(address) }
            }
        }
    }
}

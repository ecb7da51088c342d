/*
 * Handles clicks for two screens, picked by the action code given at construction. Code 0 treats
 * target as the filter activity and argument as a condition chip, toggles that chip in the
 * presenter's selection, then asks the activity to refresh. Any other code treats target as the
 * campaigns adapter and argument as one of its view holders, then either reports the campaign
 * click or asks for login. Target and argument are cast only inside onClick, so an action code
 * that does not match them fails when the click arrives, not at construction.
 */
package de.alrolia.shop.filters.view

import android.view.View
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.view.adapter.CampaignsAdapter

/**
 * Click listener that toggles a condition filter or opens a campaign, chosen by [action].
 */
class ConditionToggleClickListener(val action: Int, val target: Any?, val argument: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = target as FiltersProductListNewActivity
                val chip = argument as FilterValue

                activity.presenter?.let {
                    // A chip counts as selected when any selected category has the same uiValue,
                    // so the check is by value, not by instance.
                    if (it.selectedCategories.none { item -> item.uiValue == chip.uiValue }) {
                        it.selectedCategories.add(chip)
                        it.selectedSizes.remove(chip)
                    } else {
                        it.selectedCategories.remove(chip)
                        // On deselect, selectedSizes is replaced by a new list holding every
                        // conditionFilters entry that is not still in selectedCategories.
                        it.selectedSizes = it.conditionFilters.filterNot { condition ->
                            it.selectedCategories.contains(condition)
                        }.toMutableList()
                    }
                }

                // These calls run after the selection update, and they run even when the presenter
                // is null.
                activity.onStringSelected("condition")
                activity.filterStateListener.onFilterChanged(activity)
                activity.updateConditionChips()
            }

            else -> {
                val adapter = target as CampaignsAdapter
                val holder = argument as CampaignsAdapter.CampaignViewHolder

                // With no guest listener attached, the click does nothing.
                adapter.guestListener?.let { guestListener ->
                    if (adapter.sharedPreferences.isGuest().not()) {
                        val campaign = holder.campaign
                        val sourceView = holder.image
                        // Tracking position is one-based: the card at bindingAdapterPosition 0 is
                        // reported as 1.
                        val position = holder.bindingAdapterPosition + 1
                        // Full-height cards are always tracked as carousel campaign; other cards
                        // use the adapter's campaignType.
                        val trackingCampaignType = campaign?.getTrackingCampaignType(
                            if (adapter.fullHeightCards) "carousel campaign" else adapter.campaignType,
                            adapter.fullHeightCards
                        )
                        // Campaign and its tracking type must be non-null here or the !! throws;
                        // the null and 0 arguments are always passed as fixed values.
                        guestListener.onCampaignClicked(campaign!!, sourceView, null, position, 0, trackingCampaignType!!)
                    } else {
                        guestListener.showLoginPopup()
                    }
                }

            }
        }
    }
}

/*
 * Dispatches a click to one of seven small UI actions chosen by the action code. Code 0 switches
 * the filter activity's colour grid between its shown state and a summary. Code 1 flips a product
 * info row between its two text layouts, code 2 hides a Group, and code 3 tells the campaigns
 * adapter's action listener that favourites changed. Code 4 opens the second-hand screen from a
 * campaigns fragment, code 5 resets the second-hand size view model, and any other code runs the
 * left-button action of a dual-button holder. The target is cast to the expected type only when
 * the click arrives.
 */
package de.alrolia.shop.filters.view

import android.view.View
import androidx.constraintlayout.widget.Group
import de.alrolia.shop.R
import de.alrolia.shop.product_details.ProductInfoAdapter
import de.alrolia.shop.view.adapter.CampaignsAdapter
import de.alrolia.shop.view.fragment.CampaignsHolderFragment
import de.alrolia.shop.view.fragment.SecondHandSizeFragment
import app.returns.holder.DualButtonHolder

/**
 * Click listener that runs one of several unrelated actions, chosen by [action], on [target].
 */
class MultiActionClickListener(val target: Any?, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as FiltersProductListNewActivity
                val recyclerView = activity.binding.recyclerViewColorGrid
                // When the grid is showing, bindFilterSummary receives the checked colours, all
                // colours, the count view and the grid. When the grid is hidden, the grid is shown
                // and the count text is cleared.
                if (recyclerView.visibility == View.VISIBLE) {
                    activity.bindFilterSummary(
                        checkedList = activity.checkedItems.colors,
                        allItems = activity.colorAdapter.allValues,
                        summaryView = activity.binding.textViewColorCountEnd,
                        toggledView = activity.binding.recyclerViewColorGrid,
                    )
                } else {
                    activity.binding.recyclerViewColorGrid.visibility = View.VISIBLE
                    activity.binding.textViewColorCountEnd.text = ""
                }
            }

            1 -> {
                val rootHolder = target as ProductInfoAdapter.EupoViewHolder

                val binding = rootHolder.binding

                // isExpanded is read before it is flipped below. The true branch shows title and
                // subtitle, caps priceText at 6 lines and labels the toggle more info. The false
                // branch hides them, removes the cap and labels it less info.
                if (rootHolder.isExpanded) {
                    binding.titleText.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.titleText.setText(R.string.product_details_eupo_title)
                    binding.subtitleText.setText(R.string.product_details_eupo_subtitle)
                    binding.priceText.maxLines = 6
                    binding.extraText.setText(R.string.more_info)
                } else {
                    binding.titleText.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE
                    binding.priceText.maxLines = Int.MAX_VALUE
                    binding.extraText.setText(R.string.less_info)
                }

                // Flipping after the branch keeps the flag in step with the layout just applied,
                // ready for the next click.
                rootHolder.isExpanded = !rootHolder.isExpanded

                // Resets the text's scroll to the top after its line limit changes.
                binding.priceText.scrollTo(0, 0)
            }

            2 -> {
                val cancelButton = target as Group
                cancelButton.visibility = View.GONE
            }

            3 -> {
                val adapter = target as CampaignsAdapter

                // No call is made when the adapter has no action listener.
                adapter.actionListener?.onFavoriteChanged()
            }

            4 -> {
                val fragment = target as CampaignsHolderFragment
                val navigator = fragment.navigator
                // requireActivity throws if the fragment is not attached when the click arrives.
                navigator.openSecondHand(fragment.requireActivity())
            }

            5 -> {
                val fragment = target as SecondHandSizeFragment
                fragment.viewModel.resetToInitialState()
            }

            else -> {
                val holder = target as DualButtonHolder
                // Every step is null-safe, so a missing item, left button or action skips the
                // call.
                holder.currentItem?.left?.action?.onAction()
            }
        }
    }

}

/*
 * Dispatches one click to one of several unrelated screens or list holders. The listener stores an
 * untyped target and an integer clickType, and onClick casts the target to the type that code
 * expects, then runs that screen's action. Every cast is an unchecked `as`, so a target that does
 * not match its code throws ClassCastException when the click happens. Codes 0 through 4 are
 * matched explicitly, and any other value falls through to the TwoLinkHolder branch.
 */
package de.alrolia.shop.filters.view

import android.app.Activity
import android.view.View
import android.widget.TextView
import de.alrolia.shop.R
import de.alrolia.shop.product_details.ProductDetailsActivity
import de.alrolia.shop.product_details.ProductInfoAdapter
import de.alrolia.shop.view.activity.LoginPopupActivity
import de.alrolia.shop.view.activity.ReturnPermissionsActivity
import app.returns.holder.TwoLinkHolder

/** Shared click listener; [clickType] selects which screen's handler runs for [target]. */
class FilterConditionClickListener(val target: Any, val clickType: Int) : View.OnClickListener{

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // Code 0 first notifies sectionToggleHelper. If the condition group is visible,
                // bindFilterSummary gets the checked conditions, the presenter's condition filters
                // (an empty list when presenter is null) and the end label and group views.
                // Otherwise the group is shown and its end label is blanked.
                val activity = target as FiltersProductListNewActivity
                activity.sectionToggleHelper.onSectionToggle(activity)
                if (activity.binding.conditionGroup.visibility == View.VISIBLE) {
                    activity.bindFilterSummary(
                        activity.checkedItems.conditions,
                        activity.presenter?.conditionFilters ?: listOf(),
                        activity.binding.textViewConditionEnd,
                        activity.binding.conditionGroup
                    )
                } else {
                    activity.binding.conditionGroup.visibility = View.VISIBLE
                    activity.binding.textViewConditionEnd.text = ""
                }
            }

            1 -> {
                val activity = target as ProductDetailsActivity
                activity.productDetailsViewModel.openSizePopup("onSelectSizeClick")
            }

            2 -> {
                // Code 2 switches the title between a six-line limit and unlimited lines. The
                // label is set for the state being entered before isExpanded is inverted, so
                // isExpanded true means the full text is showing.
                val holder = target as ProductInfoAdapter.InformationViewHolder
                if (holder.isExpanded) {
                    (holder.binding.titleView as TextView).maxLines = 6
                    (holder.binding.priceView as TextView).setText(R.string.more_info)
                } else {
                    (holder.binding.titleView as TextView).maxLines = Integer.MAX_VALUE
                    (holder.binding.priceView as TextView).setText(R.string.less_info)
                }
                holder.isExpanded = !holder.isExpanded

                // Scrolls back to the top so the text starts at its first line after the line
                // limit changes.
                holder.binding.titleView.scrollTo(0, 0)
            }

            3 -> {
                val activity = target as LoginPopupActivity
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            4 -> {
                // Code 4 requests media permission, passing this activity and a fixed request
                // code.
                val activity = target as ReturnPermissionsActivity
                activity.mediaPermissionRequester.requestMediaPermission(
                    activity,
                    requestCode = 3456
                )
            }

            else -> {
                // Any unmatched code treats the target as a two-link holder and fires the first
                // link's action. Nothing happens if currentItem, its first element or that action
                // is null.
                val holder = target as TwoLinkHolder
                holder.currentItem?.first?.action?.onAction()
            }
        }
    }
}

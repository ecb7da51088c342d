/*
 * Handles clicks for the filter brand section, product details, a second-hand load-more row and a
 * two-link holder. The branch is chosen by clickType and the target is cast to match it. Any code
 * other than 0 to 2 fires the second link of a TwoLinkHolder, while FilterConditionClickListener
 * fires the first. No branch keeps state between clicks.
 */
package de.alrolia.shop.filters.view

import android.app.AlertDialog
import android.view.View
import de.alrolia.shop.R
import de.alrolia.shop.product_details.ProductDetailsActivity
import de.alrolia.shop.view.fragment.DismissClickListener as ProductDetailsCloseListener
import de.alrolia.shop.view.adapter.SecondHandProductsAdapter
import app.returns.holder.TwoLinkHolder

/** Shared click listener; [clickType] selects which screen's handler runs for [target]. */
class FilterSectionClickListener(val target: Any, val clickType: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // Code 0 handles the brand section. Unlike the condition and household branches,
                // it does not call sectionToggleHelper. A visible search field produces a summary
                // of checked brands against brandValues; otherwise the field is shown and the
                // count label is blanked.
                val activity = target as FiltersProductListNewActivity
                if (activity.binding.textViewBrandSearch.visibility == View.VISIBLE) {
                    activity.bindFilterSummary(
                        activity.checkedItems.brands,
                        activity.brandValues,
                        activity.binding.textViewBrandCountEnd,
                        activity.binding.textViewBrandSearch
                    )
                } else {
                    activity.binding.textViewBrandSearch.visibility = View.VISIBLE
                    activity.binding.textViewBrandCountEnd.text = ""
                }            }

            1 -> {
                val activity = target as ProductDetailsActivity
                // Code 1 shows a one-button dialog with the size-selection message, closed through
                // ProductDetailsCloseListener.
                AlertDialog.Builder(activity)
                    .setTitle("")
                    .setMessage(activity.getString(R.string.size_selected_based_on_prev_purchased))
                    .setPositiveButton(
                        "OK",
                        ProductDetailsCloseListener()
                    )
                    .create()
                    .show()
            }

            2 -> {
                val holder = target as SecondHandProductsAdapter.LoadMoreViewHolder
                // The load-more callback runs first. The row then shows its other view, hides the
                // label and removes the container's click listener, so further taps do nothing
                // until a listener is set again.
                holder.onLoadMoreClick.invoke()

                with(holder.binding) {
                    view.visibility = View.VISIBLE
                    textView.visibility = View.GONE
                    container.setOnClickListener(null)
                }
            }

            else -> {
                val holder = target as TwoLinkHolder
                // Uses the second link; if currentItem, second or action is null, nothing happens.
                holder.currentItem?.second?.action?.onAction()
            }
        }
    }
}

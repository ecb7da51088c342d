/*
 * Dispatches a click to one of three handlers chosen by the action code. Code 0 clears the filter
 * activity's price selection and stores a default filter value in the presenter before refreshing.
 * Code 1 keeps at most one washing-info row in a product info list expanded at a time. Any other
 * code passes a size model to a size chip adapter's click callback. Target and argument are cast
 * to the types the action code expects only when the click arrives.
 */
package de.alrolia.shop.filters.view

import android.view.View
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.product_details.ProductInfoAdapter
import de.alrolia.shop.view.adapter.FilterValuesAdapter
import de.alrolia.shop.view.adapter.SizeChipAdapter
import de.alrolia.shop.view.viewmodel.SizeModel

/**
 * Click listener that runs one of several actions, chosen by [action], on [target] with [argument].
 */
class PairedActionClickListener(val action: Int, val target: Any?, val argument: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = target as FiltersProductListNewActivity
                val defaultFilterValue = argument as FilterValue

                // Both the checked price state and the price adapter are cleared, so the chips and
                // the list agree.
                activity.checkedItems.price.reset()
                activity.checkedItems.setPriceItem(FilterValue())

                // Clear the price selection and rebuild the adapter's rows
                val priceAdapter = activity.priceAdapter
                priceAdapter.checkedValues.clear()
                // Rows are rebuilt from the emptied checkedValues and allValues before refresh
                // redraws them.
                priceAdapter.items = FilterValuesAdapter.buildItems(priceAdapter.checkedValues, priceAdapter.allValues)
                priceAdapter.refresh()

                // The default value is stored only when a presenter exists; the calls after it run
                // either way.
                activity.presenter?.defaultFilterValue = defaultFilterValue

                activity.onStringSelected("price")

                activity.filterStateListener.onFilterChanged(activity)
                activity.updatePriceChips()
            }
            1 -> {
                val holder = target as ProductInfoAdapter.WashingInfoViewHolder
                val adapter = argument as ProductInfoAdapter
                val adapterPosition = holder.bindingAdapterPosition

                // selectedPosition -1 means no row is open. For example, with row 2 open, a click
                // on row 4 takes the else branch: it expands row 4, notifies row 2 with payload 0,
                // then records 4.
                when (adapter.selectedPosition) {
                    -1 -> {
                        adapter.selectedPosition = adapterPosition
                        holder.expand()
                    }

                    adapterPosition -> {
                        // Clicking the open row closes it and leaves no row selected.
                        adapter.selectedPosition = -1
                        holder.collapse()
                    }

                    else -> {
                        holder.expand()
                        // The old position must be notified before the next line overwrites it.
                        adapter.notifyItemChanged(adapter.selectedPosition, 0)
                        adapter.selectedPosition = adapterPosition
                    }
                }
            }

            else -> {
                val sizeChipAdapter = target as SizeChipAdapter
                val sizeModel = argument as SizeModel
                // The adapter's onItemClick receives the size model unchanged.
                sizeChipAdapter.onItemClick.invoke(sizeModel)
            }
        }
    }
}

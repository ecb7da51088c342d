/*
 * Handles a click by choosing one of several screen actions from the integer clickType and
 * applying it to target, which is cast to the type that code expects. Codes 1 to 7 cover an item
 * click, a language popup menu, a full filter reset with product reload, a wishlist click, a
 * product list reload, a gallery pick result and opening an impressum page. Any other code,
 * including zero or negative ones, clears the search input. Both target and clickType are fixed at
 * construction, so one instance always performs the same action.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader
import de.alrolia.shop.R
import de.alrolia.shop.filters.view.FiltersProductListNewActivity
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.product_details.ProductDetailsActivity
import de.alrolia.shop.view.activity.ProductListActivity
import de.alrolia.shop.view.adapter.FilterValuesAdapter
import de.alrolia.shop.view.dialog.OptionPicked
import de.alrolia.shop.view.dialog.PickImageDialog
import de.alrolia.shop.view.fragment.LoginFragment
import de.alrolia.shop.view.search.SearchProductsActivity
import androidx.core.os.bundleOf
import app.util.UiHelpers
import app.model.ClickableItem

class ViewClickListener(
    private val target: Any,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch casts target to the type its code expects; a mismatched target throws
        // ClassCastException at that cast.
        when (clickType) {
            1 -> (target as ClickableItem).onClick()
            2 -> {
                val header = target as UCSecondLayerHeader
                // If languageSelection returns null, or its options are null, no entries are added
                // and the menu is shown empty.
                val selection = header.viewModel.languageSelection()
                val menu = PopupMenu(header.context, view)
                // The header receives the menu clicks, and each item's id is its option's index,
                // so item id 2 maps back to the third option.
                menu.setOnMenuItemClickListener(header)
                // One menu entry per option, the selected one shown as checked
                selection?.options?.forEachIndexed { index, option ->
                    val item = menu.menu.add(0, index, 0, option.label)
                    // Options are matched to the current selection by id; only matching items are
                    // made checkable, and the rest stay plain.
                    if (selection.selected.id == option.id) {
                        item.isCheckable = true
                        item.isChecked = true
                    }
                }
                menu.show()
            }
            3 -> {
                // Reset every filter and reload the products
                val activity = target as FiltersProductListNewActivity
                activity.setFiltersChanged(false)
                val categories = activity.categoryItems
                // With no categories the category adapter is left as it is; otherwise the full
                // list is kept and only its first entry is passed as selected.
                if (categories.isNotEmpty()) {
                    val firstCategory = arrayListOf(categories[0])
                    activity.categoryAdapter.setItems(categories, firstCategory)
                }
                activity.checkedItems.genders.clear()
                activity.genderAdapter.submitItems(emptyList())
                activity.checkedItems.sizes.clear()
                val sizeAdapter = activity.sizeAdapter
                sizeAdapter.checkedValues.clear()
                // checkedValues is cleared first so the rebuilt items carry no checks, and refresh
                // then redraws them; the condition adapter below follows the same steps.
                sizeAdapter.items = FilterValuesAdapter.buildItems(sizeAdapter.checkedValues, sizeAdapter.allValues)
                sizeAdapter.refresh()
                activity.checkedItems.brands.clear()
                activity.refreshBrands()
                activity.checkedItems.colors.clear()
                activity.colorAdapter.submitItems(emptyList())
                activity.checkedItems.price.reset()
                // The price filter is both reset and replaced by a fresh FilterValue.
                activity.checkedItems.priceItem = FilterValue()
                val conditionAdapter = activity.conditionAdapter
                conditionAdapter.checkedValues.clear()
                conditionAdapter.items = FilterValuesAdapter.buildItems(conditionAdapter.checkedValues, conditionAdapter.allValues)
                conditionAdapter.refresh()
                activity.checkedItems.householdConditions.clear()
                activity.checkedItems.conditions.clear()
                // The filter state is updated before the query is built, and the query comes from
                // the now cleared checkedItems plus the current category and search term.
                activity.updateFilterState()
                val queries: List<String> = activity.checkedItems.getQuery(activity.currentCategory(), false, activity.currentSearchTerm())
                activity.loadingIndicator.setLoading(true)
                // The categories are passed as a new ArrayList copy rather than the activity's own
                // list; with a null presenter no load is started.
                activity.presenter?.loadProducts(activity.productRetrievalModel, activity.checkedItems, ArrayList<Any?>(activity.categoryItems), queries)
                // The presenter's selected prices are cleared only after the load has been
                // requested.
                activity.presenter?.selectedPrices?.clear()
            }
            4 -> (target as ProductDetailsActivity).onWishlistClick()
            5 -> {
                val activity = target as ProductListActivity
                // The reload flag is set first so it is already true when reloadProducts runs.
                activity.presenter?.isReloadRequested = true
                activity.reloadProducts()
            }
            6 -> {
                val dialog = target as PickImageDialog
                // The gallery choice is sent as a fragment result under the response key, with
                // Gallery's action key in the bundle, before the dialog is dismissed.
                UiHelpers.setFragmentResult(
                    bundleOf(Pair("PICK_IMAGE_BUNDLE_ACTION_TAG", OptionPicked.Gallery.actionKey)),
                    dialog,
                    "ON_PICK_IMAGE_RESPONSE_TAG"
                )
                dialog.dismiss()
            }
            7 -> {
                val fragment = target as LoginFragment
                val navigator = fragment.navigator
                val hostActivity = fragment.requireActivity()
                // The address comes from the impressum_url string resource and opens in the
                // fragment's host activity through its navigator.
                val url: String = fragment.getString(R.string.impressum_url)
                navigator.openHtmlPage(hostActivity, url, false)
            }
            else -> (target as SearchProductsActivity).binding.searchInput.setText("")
        }
    }
}

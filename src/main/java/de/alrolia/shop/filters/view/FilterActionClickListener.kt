/*
 * Routes a click to one of six unrelated screens by casting the stored target to the type that the
 * actionId case expects and calling into it. Whoever builds the listener must pair the id with a
 * matching target, because a mismatch makes the unchecked cast throw ClassCastException at click
 * time. Any id outside 0 to 4 falls to the settings case.
 */
package de.alrolia.shop.filters.view

import android.view.View
import de.alrolia.shop.product_size.ProductSizeDialogFragment
import de.alrolia.shop.view.activity.ProductListActivity
import de.alrolia.shop.view.adapter.CategoryFilterAdapter2
import de.alrolia.shop.view.fragment.ReturnsFragment2
import de.alrolia.shop.view.fragment.SettingsFragment

// Shared click listener; actionId selects which target's action runs.
class FilterActionClickListener(private val target: Any, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                with(target as FilterBrandActivity) {
                    onBackPressed()
                }
            }
            1 -> {
                with(target as ProductSizeDialogFragment) {
                    val selectedVariant = productSizeAdapter.selectedVariant
                    sizeListener.onVariantSelected(selectedVariant)
                }
            }
            2 -> {
                with(target as ProductListActivity) {
                    binding.productList.smoothScrollToPosition(0)
                }
            }
            3 -> {
                with(target as CategoryFilterAdapter2.CategoryViewHolder) {
                    // boundCategory must be set before a click, or the !! throws
                    // NullPointerException. The selection is always reported, but the subcategory
                    // handler runs only when the category has child categories.
                    val selectedCategory = boundCategory!!
                    val position = layoutPosition
                    onSubcategorySelected(selectedCategory, position)
                    if (selectedCategory.categories.isNotEmpty()) onSubcategoryClick(selectedCategory)
                }
            }
            4 -> {
                with(target as ReturnsFragment2) {
                    photoUpload(0)
                }
            }
            else -> {
                with(target as SettingsFragment) {
                    navigator.openSecondHand(
                        requireActivity(),
                        true
                    )
                }
            }
        }
    }
}

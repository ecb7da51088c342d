/*
 * Dispatches clicks by type, with the type argument first, unlike ClickHandler. Type 0 applies the
 * same single-open accordion logic to a ProductInfoAdapter's EupoViewHolder, but performs the
 * collapse inline by hiding detail views and restoring the title's closed style. Any other type
 * records a search suggestion in the stored "selectedSearchItems" set and refreshes the
 * SearchAdapter. A wrong owner or data type makes the casts throw.
 */
package de.alrolia.shop.product_details

import android.view.View
import android.util.Pair
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import de.alrolia.shop.R
import de.alrolia.shop.view.search.SearchProductsActivity

class ClickHandlerWithArgs(private val type: Int, private val owner: Any, private val data: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {

                with(owner as ProductInfoAdapter.EupoViewHolder) {
                    val adapter = data as ProductInfoAdapter
                    val oldPosition = adapter.selectedPosition
                    val position = bindingAdapterPosition
                    if (oldPosition == -1) {
                        // If there is no any opened item
                        adapter.selectedPosition = position
                        expand()
                    } else if (oldPosition == position) {
                        // If the same item was clicked
                        adapter.selectedPosition = -1

                        // Collapsing hides the badge, subtitle, price and bottom divider and
                        // removes the top divider's bottom margin, reversing the expanded layout.
                        binding.badgeText.visibility = View.GONE
                        binding.subtitleText.visibility = View.GONE
                        binding.priceText.visibility = View.GONE
                        binding.bottomDivider.visibility = View.GONE
                        (binding.topDivider.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
                        // Extra text is hidden only for collapsible holders; otherwise it stays
                        // visible when the row closes.
                        if (isCollapsible) {
                            binding.extraText.visibility = View.GONE
                        }

                        val color = ContextCompat.getColor(context, R.color.black_333333)

                        binding.titleText.apply {
                            setTextColor(color)
                            typeface = ResourcesCompat.getFont(this@with.context, R.font.nunito_sans_semibold)
                            // The plus icon goes in the end slot using relative bounds, so it
                            // follows the layout direction.
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_plus_black,
                                0
                            )
                        }

                    } else {
                        // Some item was opened yet
                        expand()
                        // Refreshes the old open row before selectedPosition is replaced, just as
                        // in ClickHandler.
                        adapter.notifyItemChanged(adapter.selectedPosition, 0)
                        adapter.selectedPosition = position
                    }
                }
            }
            else -> {
                with(owner as SearchProductsActivity.SearchAdapter) {
                    @Suppress("UNCHECKED_CAST")
                    val itemData = data as Pair<String, Any?>
                    val selectedItem: String = itemData.first
                    val preferences = activity.preferences
                    // Set plus returns a new set, so an already-selected item is not duplicated
                    // and the set read from preferences is not modified.
                    val selectedItems = preferences.getSelectedSearchItems() + selectedItem
                    preferences.sharedPreferences.edit().putStringSet("selectedSearchItems", selectedItems).apply()
                    // apply updates the in-memory preferences immediately, so the refresh runs
                    // after the new set is stored there.
                    refresh()
                }

            }
        }
    }
}

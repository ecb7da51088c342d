/*
 * Bridges the sticky category filter bar to selection state that the caller holds and updates
 * through the setter callbacks. Selecting while nothing is selected starts the list and makes that
 * category the parent, and later selections are put in front. Unselecting the parent clears the
 * list and the parent and reports null. Unselecting any other category removes it by id and
 * reports the parent again.
 */
package de.alrolia.shop.premium_campaigns.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.premium_campaigns.ui.components.header.HeaderFilterView

@Suppress("ForbiddenLambdas")
class HeaderStickyContent(
    private val data: PremiumCampaignsState.DataRetrieved,
    private val selectedCategories: List<Category>?,
    private val setSelectedCategories: (List<Category>?) -> Unit,
    private val setSelectedParentCategory: (Category?) -> Unit,
    private val onCategorySelected: (Category?) -> Unit,
    private val selectedParentCategory: Category?,
) {
    @Suppress("LongMethod")
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        HeaderFilterView(
            categoryFilters = data.categoryFilters,
            selectedCategories = selectedCategories,
            isFilterLoading = data.isFilterLoading,
            onCategorySelected = { selCategory ->
                if (selectedCategories == null) {
                    setSelectedCategories(mutableListOf(selCategory))
                    setSelectedParentCategory(selCategory)
                } else {
                    // Example: with [A] selected, picking B yields [B, A], and A stays the parent.
                    val temp = mutableListOf(selCategory)
                    temp.addAll(selectedCategories)
                    setSelectedCategories(temp)
                }

                onCategorySelected(selCategory)
            },
            onCategoryUnselected = { unselectCategory ->
                if (unselectCategory.id == selectedParentCategory?.id) {
                    setSelectedCategories(null)
                    setSelectedParentCategory(null)
                    onCategorySelected(null)
                } else {
                    // Removal matches by id, so with [B, A] and parent A, unselecting B leaves
                    // [A].
                    setSelectedCategories(
                        selectedCategories?.filter { filterCategory -> filterCategory.id != unselectCategory.id },
                    )
                    onCategorySelected(selectedParentCategory)
                }
            },
        )
    }
}

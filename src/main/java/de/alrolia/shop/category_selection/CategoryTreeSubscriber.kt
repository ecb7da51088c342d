/*
 * Turns a category-tree response into the flat list shown on the category selection screen. onNext
 * merges the response into the presenter's categoryMap, then walks the tree depth first from the
 * children of the last tile in categories. Only tiles whose id appears in filterCategories are
 * expanded, and these are also added to selectedCategories. Each row carries its nesting level,
 * and the finished list, headed by presenter.header, is published through categoriesLiveData.
 */
package de.alrolia.shop.category_selection

import timber.log.Timber
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.model.response.category.CategoryTile
import mvp.MvpPresenter
import de.alrolia.shop.category_selection.CategoryAdapter.CategoryDataUI
import java.util.LinkedList

class CategoryTreeSubscriber(val presenter: CategorySelectionPresenter, val categories: List<CategoryTile>) :
    MvpPresenter.SubscriberCallback<Map<String, List<CategoryTile>>>(
        presenter,
        true,
        false
    ) {

    override fun onNext(response: Map<String, List<CategoryTile>>) {
        presenter.categoryMap.putAll(response)
        val categoriesUI = arrayListOf<CategoryDataUI>(presenter.header)
        // last() throws on an empty categories list; a missing map entry yields a list holding
        // only the header.
        val categoriesStack = LinkedList(presenter.categoryMap[categories.last().id] ?: listOf())
        var level = 0
        // number of children still to be listed for each expanded level
        val sizesArray = IntArray(presenter.filterCategories.size + 1)
        while (categoriesStack.isNotEmpty()) {
            val categoryData = categoriesStack.pop()

            if (presenter.filterCategories.any { it.id == categoryData.id }) {
                presenter.selectedCategories.add(categoryData)
                val canExpand = presenter.categoryMap[categoryData.id] != null
                categoriesUI.add(CategoryDataUI.CategoryItem(categoryData, canExpand, true, level))
                if (categoriesUI.last().isSelected) {
                    level++
                    if (level == presenter.filterCategories.size)
                        // The all-subcategories row is flagged only once the level equals the
                        // number of filter categories.
                        categoriesUI.add(CategoryDataUI.AllSubcategoriesItem(categoryData, true, level))
                    else
                        categoriesUI.add(CategoryDataUI.AllSubcategoriesItem(categoryData, false, level))
                    sizesArray[level] = presenter.categoryMap[categoryData.id]?.size ?: 0
                    // Children go to the front of the stack so they are listed right under their
                    // parent. Example with one filter id: root children A, B, C with A selected
                    // and children A1, A2 give A, all-of-A at level 1, A1 and A2 at level 1, then
                    // B and C at level 0.
                    categoriesStack.addAll(0, presenter.categoryMap[categoryData.id] ?: listOf())

                    continue
                }
            } else {
                val canExpand = presenter.categoryMap[categoryData.id] != null
                categoriesUI.add(CategoryDataUI.CategoryItem(categoryData, canExpand, false, level))
            }
            // Only rows listed under an expanded parent count down; when the count reaches zero
            // the walk returns one level up.
            if (level > 0) {
                sizesArray[level]--
                if (sizesArray[level] == 0) level--
            }

        }
        presenter.categoriesLiveData.value = categoriesUI
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        Timber.e(e)
    }
}

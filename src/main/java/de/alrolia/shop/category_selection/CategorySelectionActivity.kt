/*
 * Shows the category rows for picking a category path and returns the choice to the caller as a
 * result intent. The presenter holds the selected path, the category map and the LiveData of rows.
 * Clicks trim or extend that path, and expanding a row splices its children into the rows.
 * Finishing passes FilterValue entries under the "categories" extra.
 */
package de.alrolia.shop.category_selection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActionBarBinding
import app.ui.binding.RecyclerViewBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.response.category.CategoryTile
import de.alrolia.shop.model.response.filter.FilterValue
import org.parceler.Parcels as ParcelUtils

class CategorySelectionActivity :
    CategorySelectionActivityBase<CategorySelectionPresenter, CategorySelectionView>(),
    CategorySelectionView, CategoryAdapter.CategoryListener {
    /**
     * Binds the inflated layout by hand. missingViewId tracks which lookup failed, so the thrown
     * error names the absent view.
     */
    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_category_selection, null, false)
        // Id reported when a required child view is missing
        var missingViewId = R.id.categoriesRecyclerView
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.categoriesRecyclerView) as RecyclerView?
        if (recyclerView != null) {
            missingViewId = R.id.layout_action_bar
            val actionBar: View? = ViewBindings.findChildViewById<View>(view, R.id.layout_action_bar)
            if (actionBar != null) {
                val actionBarBinding = ActionBarBinding.bind(actionBar)
                return@lazy RecyclerViewBinding(view as FrameLayout, recyclerView, actionBarBinding)
            }
        }
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    private val adapter by lazy { CategoryAdapter(this) }

    /**
     * Hands the intent back as an OK result and closes the screen.
     */
    override fun openIntent(intent: Intent) {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Keeps the selection as a path with one entry per foreignId. A new category replaces the
     * first entry that shares its foreignId, along with everything after it: [A(1), B(2), C(3)]
     * plus D(2) gives [A, D]. Clicking a category that is already selected cuts the path right
     * after it: [A, B, C] plus B gives [A, B].
     */
    override fun onCategoryClicked(categoryData: CategoryTile) {
        presenter?.apply {
            val categoriesAfterPlacingCHoosenFirst = selectedCategories
            if (!categoriesAfterPlacingCHoosenFirst.contains(categoryData)) {
                val index = selectedCategories.indexOfFirst { it.foreignId == categoryData.foreignId }
                if (index != -1) {
                    categoriesAfterPlacingCHoosenFirst.retainAll(
                        categoriesAfterPlacingCHoosenFirst.subList(0, index)
                    )
                }
                categoriesAfterPlacingCHoosenFirst.add(categoryData)
            } else {
                categoriesAfterPlacingCHoosenFirst.retainAll(
                    categoriesAfterPlacingCHoosenFirst.subList(
                        0,
                        categoriesAfterPlacingCHoosenFirst.indexOf(categoryData) + 1
                    )
                )
            }
            // Each selected tile is sent as a FilterValue of its id and name, wrapped with
            // Parceler.
            view.openIntent(Intent().putExtra(
                "categories",
                ParcelUtils.wrap(categoriesAfterPlacingCHoosenFirst.map {
                    FilterValue(
                        it.id,
                        it.name
                    )
                }))
            )
        }
    }

    /**
     * The wish list and shopping bag icons are hidden. Rows come from the presenter's LiveData and
     * are resubmitted to the adapter on each change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerView.adapter = adapter
        binding.content.titleText.text = getString(R.string.action_shop)
        binding.content.toolbarIcons.wishListLayout.visibility = View.GONE
        binding.content.toolbarIcons.shoppingBagIcon.getRoot().visibility = View.GONE
        presenter?.categoriesLiveData?.observe(this) {
            adapter.submitList(it)
        }
    }

    override fun showUserData(userData: de.alrolia.shop.model.response.cart.UserData) {}

    /**
     * Returns an empty list under the same "categories" key that a category click uses.
     */
    override fun onViewAllClicked() {
        presenter?.run {
            view.openIntent(Intent().putExtra("categories",
                ParcelUtils.wrap(mutableListOf<FilterValue>())
            ))
        }
    }

    /**
     * On expand, the selected entry that shares the row's foreignId is removed through the
     * presenter, and the row itself is added. The current rows, minus the first, are searched for
     * the row by category id, and that row is toggled.
     */
    override fun onExpandToggled(
        categoryData: CategoryTile,
        expanded: Boolean
    ) {
        presenter?.apply {
            if (expanded) {
                selectedCategories.run {
                    val index = indexOfFirst { it.foreignId == categoryData.foreignId }
                    if (index != -1) {
                        this@apply.remove(this[index])
                    }
                }
                val source = categoriesLiveData.value
                source?.run {
                    val mutableList = subList(1, source.size).toMutableList()
                    val id = categoryData.id
                    val indexOfParent = mutableList.indexOfFirst { it.categoryId == id }
                    mutableList[indexOfParent] = mutableList[indexOfParent].toggle()
                    selectedCategories.apply {
                        add(categoryData)
                    }

                    // Rebuilds the rows in this order: the header, the rows up to the parent, an
                    // all-subcategories item, one CategoryItem per child from categoryMap, and
                    // then the remaining rows. So [header, X, P, Y] becomes [header, X, P, all(P),
                    // c1, c2, Y]. Each child's flag is true when categoryMap has its own entry,
                    // and the counts carry the selection size.
                    if (indexOfParent > -1) {
                        val category = mutableList[indexOfParent] as CategoryAdapter.CategoryDataUI.CategoryItem

                        val sourceLiveData = categoriesLiveData
                        val all = listOf(header).plus(mutableList.subList(0, indexOfParent + 1))
                            .plus(listOf(
                                CategoryAdapter.CategoryDataUI.AllSubcategoriesItem(
                                    category.categoryData, false, selectedCategories.size
                                )
                            ))
                            .plus(categoryMap[id]?.map {
                                val isCategorySelected =
                                    categoryMap[it.id] != null
                                listOf(
                                    CategoryAdapter.CategoryDataUI.CategoryItem(
                                        it,
                                        isCategorySelected,
                                        false,
                                        selectedCategories.size
                                    )
                                )
                            }?.flatten() ?: listOf())
                            .plus(mutableList.subList(indexOfParent + 1, mutableList.size))
                        // Assigning the value triggers the observer set in onCreate, which
                        // resubmits the rows to the adapter.
                        sourceLiveData.value = all
                    }
                }
            } else {
                // Collapsing only asks the presenter to remove the category.
                remove(categoryData)
            }
        }
    }
}

/*
 * Builds the category selection list for the view. onCreateWithExtras reads the selected
 * categories and filter values from the bundle and joins the selected tiles into the header's
 * breadcrumb text. If any categories are selected, it loads all tiles through
 * AllCategoriesCallable, groups them into a map with CategoryGrouper, applies the interactor's
 * schedulers and hands the result to CategoryTreeSubscriber. categoriesLiveData holds the rows
 * with the header at index 0, and remove depends on that order.
 */
package de.alrolia.shop.category_selection

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import de.alrolia.shop.model.response.category.CategoryTile
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.presenter.BasePresenter
import base.BaseView
import org.parceler.Parcels as ParcelUtils
import rx.Observable

class CategorySelectionPresenter : BasePresenter<CategorySelectionView, CategorySelectionInteractor>() {
    /**
     * Index 0 is expected to be the header; remove strips it off and puts it back.
     */
    val categoriesLiveData by lazy { MutableLiveData<List<CategoryAdapter.CategoryDataUI>>() }

    override fun onCreateWithExtras(view: CategorySelectionView?, bundle: Bundle?) {
        attachView(view as CategorySelectionView)

        // A missing bundle or key yields an empty list.
        val selectedCategories =
            (ParcelUtils.unwrap(bundle?.getParcelable<Parcelable>("categories")) as List<CategoryTile>?)
                .orEmpty()
        filterCategories =
            (ParcelUtils.unwrap(bundle?.getParcelable<Parcelable>("filterCategories")) as List<FilterValue>?)
                .orEmpty()

        header = CategoryAdapter.CategoryDataUI.HeaderItem(
            TextUtils.join(" / ", selectedCategories)
        )

        // With nothing selected, no load starts and categoriesLiveData stays empty.
        if (selectedCategories.isNotEmpty()) {
            val categoryInteractor = interactor as CategorySelectionInteractor
            val allCategories = Observable.fromCallable(AllCategoriesCallable(categoryInteractor))
                .map(FunctionWrapper(0, CategoryGrouper(categoryInteractor)))
            val disposable = allCategories.compose(categoryInteractor.applySchedulers())
                .subscribe(CategoryTreeSubscriber(this@CategorySelectionPresenter, selectedCategories))
            // Registered so that the base presenter tracks and can dispose the load.
            addSubscriptions(disposable)
        }
    }

    val categoryMap = mutableMapOf<String, List<CategoryTile>>()

    /**
     * This field is separate from the local list of the same name in onCreateWithExtras; remove
     * truncates it.
     */
    val selectedCategories = ArrayList<CategoryTile>()

    /**
     * Set in onCreateWithExtras, and remove reads it, so remove must only run after creation.
     */
    lateinit var header: CategoryAdapter.CategoryDataUI.HeaderItem

    lateinit var filterCategories: List<FilterValue>

    // Toggles the given category and drops every deeper level below it, then puts the header back on top.
    fun remove(categoryData: CategoryTile) {
        // Drops the header at index 0, or returns if no list has been posted yet.
        val categories =
            categoriesLiveData.value?.let { it.subList(1, it.size) } ?: return
        // The category must be among the rows, since an index of -1 would make the assignment
        // below throw.
        val i = categories.indexOfFirst { it.categoryId == categoryData.id }

        val updatedCategories = categories.toMutableList()
        updatedCategories[i] = updatedCategories[i].toggle()

        // For example, with selected categories [A, B, C], removing B gives index 1: rows at level
        // 2 or deeper are dropped, and B and C leave the selection.
        val selectedCategoryIndex = selectedCategories.indexOf(categoryData)
        updatedCategories.removeAll { categoryDataUI -> categoryDataUI.level >= selectedCategoryIndex + 1 }
        // The tail is copied before removing. removeAll deletes every element equal to any element
        // in that tail, including duplicates found earlier in the list.
        selectedCategories.removeAll(
            selectedCategories.toList().subList(selectedCategoryIndex, selectedCategories.size)
        )

        // Posting a new list lets the observer pass it to the adapter, and DIFF_CALLBACK then
        // works out which rows changed.
        categoriesLiveData.value = listOf(header) + updatedCategories
    }
}

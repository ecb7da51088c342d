/*
 * Shows categories where tapping a parent that has children expands them as rows directly beneath
 * it, led by a shared "view all" entry, and tapping it again collapses them. When parentCategory
 * is null, an extra "view all" row sits at position 0, so positions are shifted by one throughout.
 * getItem, getItemViewType and bindItem all derive rows from items, parentIndex and subcategories,
 * so the last two change together and are followed by notifyDataSetChanged. Clicks reach the
 * presenter through CategoryClickListener.
 */
package de.alrolia.shop.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.BaseProductsAdapter
import app.locale.LocalizedSettings as ParentCategory
import de.alrolia.shop.R
import de.alrolia.shop.databinding.LayoutItemCategoryBinding
import de.alrolia.shop.databinding.LayoutItemSubcategoryBinding
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.presenter.OutletCategoryPresenter
import app.ui.category.CategoryBaseViewHolder as CategoryItemViewHolder
import app.ui.category.CategoryViewHolder
import app.ui.category.SubcategoryViewHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class CategoriesAdapter(
    presenter: OutletCategoryPresenter,
    private val parentCategory: ParentCategory?,
    context: FragmentContextWrapper
) : BaseProductsAdapter<RecyclerView.ViewHolder, Any>(),
    CategoryViewHolder.CategoryClickListener,
    SubcategoryViewHolder.SubcategoryClickListener {

    val listener: CategoryClickListener = presenter
    private val context: Context = context
    /**
     * Rows shown under the expanded parent: viewAllCategory first, then that parent's children;
     * empty while collapsed.
     */
    val subcategories = ArrayList<Category>()
    val viewAllCategory: Category = Category("")
        .setName(context.getString(R.string.view_all))

    /**
     * Index in items of the expanded parent, or -1 when collapsed; it does not count the leading
     * view-all row or any subcategory rows.
     */
    var parentIndex: Int = -1

    private val crashlytics by lazy { FirebaseCrashlytics.getInstance() }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        (holder as CategoryItemViewHolder).apply {
            // Example with parentCategory null, items [A, B, C], B expanded (parentIndex 1) and
            // three subcategory rows: the parent row at position 2 is expanded, and so is position
            // 5, which is parentIndex plus the offset plus subcategories.size.
            isExpanded = (position == parentIndex + if (parentCategory == null) 1 else 0) ||
                    (subcategories.size in 1 until position && position - subcategories.size == parentIndex + if (parentCategory == null) 1 else 0)
            // In that example isLast holds for position 5, the last subcategory row, and for 6,
            // the final row; it is false while collapsed.
            isLast = subcategories.size > 0 && (
                    position == parentIndex + subcategories.size + (if (parentCategory == null) 1 else 0) ||
                            position == itemCount - 1
                    )

            bindItem(position, item as Category)
        }
    }

    /**
     * After removing the offset, positions up to the parent read items directly, the next
     * subcategories.size positions read subcategories, and later ones read items shifted back by
     * that size. In the example, 3 gives view all, 4 and 5 give the children, and 6 gives C.
     */
    override fun getItem(_position: Int): Category {
        if (_position == 0 && parentCategory == null) return viewAllCategory
        val position = _position - if (parentCategory == null) 1 else 0
        if (subcategories.isEmpty() ||
            position <= parentIndex
        ) { // no subcategories before this item
            try {
                return items[position] as Category
            } catch (Exception: ArrayIndexOutOfBoundsException) {
                crashlytics.log("$context getItem1($_position)\nitems: ")
                items.forEach { i -> crashlytics.log("$i\n") }
                crashlytics.recordException(Exception)
                return items[if (position < items.size) position else 0] as Category
            }
        } else {
            if (position > parentIndex && position <= parentIndex + subcategories.size) { // subcategory
                return subcategories[position - parentIndex - 1]
            } else { // item after the subcategories
                try {
                    return items[position - subcategories.size] as Category
                } catch (Exception: ArrayIndexOutOfBoundsException) {
                    crashlytics.log("$context getItem2($_position)\nitems: ")
                    items.forEach { i -> crashlytics.log("$i\n") }
                    crashlytics.recordException(Exception)
                    return items[if (position < items.size) position else 0] as Category
                }
            }
        }
    }

    /**
     * Top-level categories plus visible subcategory rows plus the optional view-all row: 3 + 3 + 1
     * = 7 in the example.
     */
    override fun getItemCount(): Int = items.size + subcategories.size + if (parentCategory == null) 1 else 0

    override fun onCategoryClicked(_position: Int, textView: TextView, category: Category) {
        if (_position == 0 && parentCategory == null) { // Don't check children for ViewAll button
            listener.onCategoryBound(category, isViewAll = true, view = textView, categoryPosition = _position)
            return
        }
        // Turns the adapter position into an index in items: tapping C at position 6 gives 5, then
        // 5 - 3 = 2.
        var position = _position - if (parentCategory == null) 1 else 0
        if (parentIndex != -1 &&
            position > parentIndex
        ) { // category after the expanded subcategories
            if (position - subcategories.size < 0) {
                crashlytics.log("$context getItem($_position)\nitems: ")
                items.forEach { i -> crashlytics.log("$i\n") }
                position = _position
            } else {
                position -= subcategories.size
            }
        }
        if (position != parentIndex) { // clicked parent
            // Leaf categories don't expand: the presenter is told of the selection, and the tap is
            // passed on as a subcategory click so onCategoryBound fires too, using the
            // subcategories list from before this tap.
            if (category.categories.isEmpty()) { // No children categories
                listener.onCategorySelected(category, position)
                onSubcategoryClicked(position + subcategories.size, textView, category)
                return
            }

            // Opening another parent replaces the previous expansion, since only one index is
            // kept.
            parentIndex = position
            val newSubcategories = category.categories
            subcategories.clear()
            subcategories.add(viewAllCategory)
            subcategories.addAll(newSubcategories)

            notifyDataSetChanged()
            listener.onCategorySelected(category, position)

        } else { // clicked selected
            parentIndex = -1
            subcategories.clear()
            notifyDataSetChanged()
        }
    }

    override fun onSubcategoryClicked(_position: Int, textView: TextView, category: Category) {
        val position = _position + if (parentCategory == null) 1 else 0
        var isViewAll = false
        // The shared view-all entry is swapped for whatever getItem returns for position - 1, and
        // isViewAll is set.
        val category = if (category == viewAllCategory) {
            isViewAll = true
            getItem(position - 1)
        } else {
            category
        }
        listener.onCategoryBound(category, isViewAll = isViewAll, view = textView, categoryPosition = position)
    }

    override fun getItemViewType(_position: Int): Int {
        val position = _position - if (parentCategory == null) 1 else 0
        return when {
            _position == 0 && items.size > 0 -> 1
            subcategories.isEmpty() ->
                1

            // Rows inside the subcategory block get type 2 and all others type 1, matching the two
            // holders built in onCreateViewHolder.
            position >= 0 && (position <= parentIndex ||
                    position > parentIndex + subcategories.size) ->
                1

            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> {
                val binding = LayoutItemCategoryBinding.inflate(inflater, parent, false)
                CategoryViewHolder(binding, this, parentCategory)
            }
            2 -> {
                val binding = LayoutItemSubcategoryBinding.inflate(inflater, parent, false)
                SubcategoryViewHolder(binding, this)
            }
            else -> throw IllegalArgumentException("Missing view type")
        }
    }

    /**
     * Implemented by the presenter: onCategorySelected gets an index into items on an expand or
     * leaf selection, and onCategoryBound gets the final choice with its view.
     */
    interface CategoryClickListener {
        fun onCategorySelected(category: Category, categoryPosition: Int)
        fun onCategoryBound(category: Category, isViewAll: Boolean, view: TextView, categoryPosition: Int)
    }
}

/*
 * Shows one level of a category tree for a filter and stacks further instances of itself for
 * deeper levels. Each instance gets a category path and a CheckedItems from a bundle built by
 * Args.buildArguments and read in handleExtras. A subcategory click launches a new instance with
 * request code 5. A child's OK result is passed straight up, and a cancel drops the last path
 * entry. Saving may put the selected category first in checkedItems.categories and returns it
 * under "filterItems".
 */
package de.alrolia.shop.filters.view
import androidx.viewbinding.ViewBindings

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import androidx.compose.foundation.text.x_2
import de.alrolia.shop.view.navigator.ActivityStarter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityFilterCategoryNewBinding
import app.ui.binding.SettingsHeaderBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.model.response.filter.CheckedItems
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.presenter.FallbackPresenter
import app.home.view.UserDataView
import de.alrolia.shop.view.adapter.CategoryFilterAdapter2 as FilterCategoryNewAdapter
import org.parceler.Parcels

class FilterCategoryNewActivity : FilterCategoryActivityBase<FallbackPresenter, UserDataView>(), UserDataView {

    // Binds the views of the inflated layout; fails if a required view is missing
    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_filter_category_new, null, false)
        // id follows each lookup so the exception names the first view not found.
        var id = R.id.layout_navigation_bar
        val navigationBarView: View? = ViewBindings.findChildViewById<View>(view, R.id.layout_navigation_bar)
        if (navigationBarView != null) {
            val layoutNavigationBar = SettingsHeaderBinding.bind(navigationBarView)
            val root = view as ConstraintLayout
            id = R.id.recyclerViewFilter
            val recyclerViewFilter: RecyclerView? = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewFilter)
            if (recyclerViewFilter != null) {
                id = R.id.saveChanges
                val saveChanges: Button? = ViewBindings.findChildViewById<Button>(view, R.id.saveChanges)
                if (saveChanges != null) {
                    return@lazy ActivityFilterCategoryNewBinding(
                        root,
                        layoutNavigationBar,
                        recyclerViewFilter,
                        saveChanges
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Both must be set by handleExtras before onCreate reads them, otherwise lateinit access
     * throws.
     */
    private lateinit var categories: MutableList<Category>
    private lateinit var checkedItems: CheckedItems

    /**
     * The keys match those written by Args.buildArguments.
     */
    override fun handleExtras(b: Bundle) {
        categories = Parcels.unwrap(b.getParcelable<Parcelable>("categories"))
        checkedItems = Parcels.unwrap(b.getParcelable<Parcelable>("checkedItems"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val title = getString(R.string.filter)

        binding.layoutNavigationBar.actionBarTitle.text = title
        // This screen has no reset action, so the header's reset text is hidden.
        binding.layoutNavigationBar.textViewSetToDefault.visibility = View.GONE

        // The adapter receives the last checked category as its starting selection and reports
        // subcategory clicks to onSubcategoryClicked.
        binding.recyclerViewFilter.adapter =
            FilterCategoryNewAdapter(
                categories,
                checkedItems.lastCategory,
                ::onSubcategoryClicked
            )

        binding.saveChanges.setOnClickListener {
            val selectedCategory = (binding.recyclerViewFilter.adapter as FilterCategoryNewAdapter).selectedCategory
            // The selected category counts only when its id matches an entry of this instance's
            // path.
            val isIntermediate = categories.find { it.id == selectedCategory.id } != null

            if (isIntermediate) {
                checkedItems.categories.add(0, FilterValue(selectedCategory))
            }
            // The result rides on the intent that launched this instance.
            intent.putExtra("filterItems", Parcels.wrap(checkedItems))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Example with path [A, B, C]: clicking B (index 1) while C has subcategories starts a child
     * with [A, B] and no checked categories; clicking a category X not in the path starts one with
     * [A, B, C, X].
     */
    private fun onSubcategoryClicked(category: Category) {
        val newArgs = ArrayList<Category>()
        val index = categories.indexOf(category)

        if (index > -1) {
            if (index + 1 < categories.size
                && categories[index + 1].categories.isNotEmpty()
            ) {
                newArgs.addAll(categories.subList(0, index + 1))
                // The checked categories are reset before they are passed to the narrower path.
                checkedItems.categories = arrayListOf()
                val bundle = Args.buildArguments(newArgs, checkedItems)
                ActivityStarter.startForResult(this, FilterCategoryNewActivity::class.java, bundle, 5, true)
            }
        } else {
            newArgs.addAll(categories)
            newArgs.add(category)
            // A fresh CheckedItems means the deeper level starts with nothing checked.
            val bundle = Args.buildArguments(newArgs, CheckedItems())
            ActivityStarter.startForResult(this, FilterCategoryNewActivity::class.java, bundle, 5, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Any result other than cancel counts as success and is relayed, so a save in the
            // deepest instance travels up through each stacked parent.
            resultCode != RESULT_CANCELED -> {
                val checkedItems = Parcels.unwrap<CheckedItems>(data?.getParcelableExtra<Parcelable>("filterItems"))
                val responseCategories: List<Category> =
                    Parcels.unwrap(data?.getParcelableExtra<Parcelable>("categories"))

                val selectedCategory = (binding.recyclerViewFilter.adapter as FilterCategoryNewAdapter).selectedCategory
                // The same id test as on save, made against the categories returned by the child.
                val isIntermediate = responseCategories.firstOrNull { it.id == selectedCategory.id } != null

                if (isIntermediate) {
                    checkedItems.categories.add(0, FilterValue(selectedCategory))
                }

                setResult(RESULT_OK, data)
                finish()
            }
            else -> {
                // After a cancel the last path entry is dropped; an empty list would throw here.
                categories.removeAt(categories.lastIndex)

                // The cancel is passed upward only when the child's data carries categories; with
                // null data this instance stays open.
                if (data?.hasExtra("categories") == true) {
                    setResult(RESULT_CANCELED, data)
                    finish()
                }
            }
        }
    }

    object Args {

        /**
         * Wraps both values with Parceler under the keys handleExtras expects.
         */
        fun buildArguments(
            categories: ArrayList<Category>,
            checkedItems: CheckedItems
        ) = Bundle().apply {
            putParcelable("categories", Parcels.wrap(categories))
            putParcelable("checkedItems", Parcels.wrap(checkedItems))
        }

    }

}

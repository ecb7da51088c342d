package de.alrolia.shop.filters.view

import ae.ClickActionListener
import ae.NavClickListener
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.view.FilterView
import app.ui.binding.ActivityFiltersProductListBinding
import app.ui.listeners.ViewClickListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import de.alrolia.shop.R
import de.alrolia.shop.filters.domain.SearchV2Response
import de.alrolia.shop.model.response.cart.UserData
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.model.response.filter.CheckedItems
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.model.response.sort.SortItem
import de.alrolia.shop.model.utils.ProductRetrievalModel
import de.alrolia.shop.presenter.FilterListPresenter
import de.alrolia.shop.view.adapter.FilterValuesAdapter
import org.parceler.Parcels as ParcelUtils
import android.widget.TextView
import app.locale.LocalizedSettings
import service.LocalService

/**
 * The filter and sort screen of a product list. It gets "productRetrievalModel", "category",
 * "filterItems" and "sortItem", shows how many products the chosen filters leave, and returns the
 * filters as "productListFilters" and the sorting as "productListSorting" (ClickActionListener 3).
 */
class FiltersProductListNewActivity : FiltersProductListActivityBase<FilterListPresenter, FilterView>(), FilterView {

    /** The sort options; the first selected one is returned. */
    class SortAdapter {
        val selectedItems: MutableList<SortItem> = ArrayList()
    }

    /** Called whenever a filter changes; counts the products the new filters leave. */
    class FilterStateListener {
        fun onFilterChanged(activity: FiltersProductListNewActivity) {
            activity.setFiltersChanged(true)
            activity.updateFilterState()
            activity.loadingIndicator.setLoading(true)
            activity.presenter?.loadFilteredProducts(activity.productRetrievalModel, activity.currentQueries(), activity.checkedItems)
        }
    }

    /** Run before a section opens or closes: the keyboard of the sort search goes away. */
    class SectionToggleHelper {
        fun onSectionToggle(activity: FiltersProductListNewActivity) {
            val inputMethodManager = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity.binding.searchInput.windowToken, 0)
        }
    }

    /** The thin progress bar under the header. */
    class LoadingIndicator(private val view: View) {
        fun setLoading(loading: Boolean) {
            view.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        }
    }

    val binding: ActivityFiltersProductListBinding by lazy { ActivityFiltersProductListBinding.inflate(layoutInflater) }

    var checkedItems = CheckedItems()

    /** The filters the screen was opened with, kept to tell whether something changed. */
    var filterItems = CheckedItems()

    var productRetrievalModel: ProductRetrievalModel? = null

    /** Set by the injector. */
    lateinit var languageResourcesProvider: LocalizedSettings
    lateinit var languageResources: LocalService

    /** The list's categories, as filter values; the first one is the list's own. */
    var categoryItems: ArrayList<FilterValue> = ArrayList()

    var brandValues: List<FilterValue> = emptyList()

    private var categories: List<Category> = emptyList()
    private var filtersChanged = false
    private var selectedKey: String? = null
    private var searchText: String? = null
    private var conditionValues: List<FilterValue> = emptyList()
    private var householdValues: List<FilterValue> = emptyList()

    val sectionToggleHelper = SectionToggleHelper()
    val filterStateListener = FilterStateListener()
    val loadingIndicator by lazy { LoadingIndicator(binding.loadingBar) }
    val sortAdapter = SortAdapter()

    private val onValuesChanged: () -> Unit = { filterStateListener.onFilterChanged(this) }
    val categoryAdapter = FilterValuesAdapter(false, onValuesChanged)
    val genderAdapter = FilterValuesAdapter(true, onValuesChanged)
    val sizeAdapter = FilterValuesAdapter(true, onValuesChanged)
    val colorAdapter = FilterValuesAdapter(true, onValuesChanged)
    val priceAdapter = FilterValuesAdapter(false, onValuesChanged)
    val conditionAdapter = FilterValuesAdapter(true, onValuesChanged)

    // The brand choice comes back from FilterBrandActivity, which edits checkedItems in place.
    private val brandLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        refreshBrands()
        filterStateListener.onFilterChanged(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        for (list in listOf(binding.recyclerViewCategories, binding.recyclerViewGender, binding.recyclerViewSizes,
            binding.recyclerViewColorGrid, binding.recyclerViewPrice)) {
            list.layoutManager = LinearLayoutManager(this)
        }
        binding.recyclerViewCategories.adapter = categoryAdapter
        binding.recyclerViewGender.adapter = genderAdapter
        binding.recyclerViewSizes.adapter = sizeAdapter
        binding.recyclerViewColorGrid.adapter = colorAdapter
        binding.recyclerViewPrice.adapter = priceAdapter

        binding.closeButton.setOnClickListener { finish() }
        binding.resetButton.setOnClickListener(ViewClickListener(this, 3))
        binding.applyButton.setOnClickListener(ClickActionListener(this, 3))
        binding.sortHeader.setOnClickListener(NavClickListener(this, 1))
        binding.genderHeader.setOnClickListener(FilterViewClickListener(this, 0))
        binding.brandHeader.setOnClickListener(FilterSectionClickListener(this, 0))
        binding.textViewBrandSearch.setOnClickListener { openBrands() }
        binding.colorHeader.setOnClickListener(MultiActionClickListener(this, 0))
        binding.conditionHeader.setOnClickListener(FilterConditionClickListener(this, 0))
        binding.householdConditionHeader.setOnClickListener(FilterGroupClickListener(this, 0))
        binding.userSizesSwitch.setOnCheckedChangeListener(FilterCheckedChangeListener(this))
        binding.sortHeader.text = getString(R.string.filter)
        setupSorting()
        // The lists start with the filters the screen was opened with.
        genderAdapter.submitItems(checkedItems.genders)
        sizeAdapter.submitItems(checkedItems.sizes)
        colorAdapter.submitItems(checkedItems.colors)
        conditionAdapter.submitItems(checkedItems.conditions)
        updatePriceChips()
        refreshBrands()
        presenter?.loadProducts(productRetrievalModel, checkedItems, ArrayList<Any?>(categories), currentQueries())
    }

    override fun handleExtras(extras: Bundle) {
        productRetrievalModel = extras.getParcelable<Parcelable>("productRetrievalModel")?.let { ParcelUtils.unwrap(it) }
        categories = extras.getParcelable<Parcelable>("category")?.let { ParcelUtils.unwrap<List<Category>>(it) } ?: emptyList()
        extras.getParcelable<Parcelable>("filterItems")?.let { wrapped ->
            ParcelUtils.unwrap<CheckedItems>(wrapped)?.let {
                checkedItems = it
                filterItems.update(it)
            }
        }
        extras.getParcelable<Parcelable>("sortItem")?.let { wrapped ->
            ParcelUtils.unwrap<SortItem>(wrapped)?.let { sortAdapter.selectedItems.add(it) }
        }
        searchText = extras.getString("searchText")
        categoryItems = ArrayList(categories.map { FilterValue(it) })
    }

    /** One radio button per sort option of R.array.sorting_ids / sorting_values. */
    private fun setupSorting() {
        val ids = resources.getStringArray(R.array.sorting_ids)
        val titles = resources.getStringArray(R.array.sorting_values)
        ids.forEachIndexed { index, id ->
            val button = RadioButton(this)
            button.id = View.generateViewId()
            button.text = titles.getOrElse(index) { id }
            button.isChecked = sortAdapter.selectedItems.firstOrNull()?.id == id
            button.setOnClickListener {
                sortAdapter.selectedItems.clear()
                sortAdapter.selectedItems.add(SortItem(id = id, name = button.text.toString()))
                updateSortSummary()
            }
            binding.radioGroup.addView(button)
        }
        updateSortSummary()
    }

    /** The sort header shows the chosen sorting; the search bar closes. */
    fun updateSortSummary() {
        binding.searchBar.visibility = View.GONE
        binding.sortHeader.text = sortAdapter.selectedItems.firstOrNull()?.name ?: getString(R.string.filter)
    }

    fun setFiltersChanged(changed: Boolean) {
        filtersChanged = changed
    }

    /** Remembers which filter group changed last. */
    fun onStringSelected(key: String) {
        selectedKey = key
    }

    /** The category chosen in the list, or none. */
    fun currentCategory(): Category? =
        categoryAdapter.checkedValues.firstOrNull()?.let { value -> categories.firstOrNull { it.id == value.id } }
            ?: categories.firstOrNull()

    /** The search term of a search list ("searchText"), or null. */
    fun currentSearchTerm(): String? = searchText

    fun currentQueries(): List<String> =
        checkedItems.getQuery(currentCategory(), currentSearchTerm() != null, currentSearchTerm())

    /** Copies the ticked values of every list into [checkedItems] and refreshes the summaries. */
    fun updateFilterState() {
        checkedItems.genders = ArrayList(genderAdapter.checkedValues)
        checkedItems.sizes = ArrayList(sizeAdapter.checkedValues)
        checkedItems.colors = ArrayList(colorAdapter.checkedValues)
        checkedItems.conditions = ArrayList(conditionAdapter.checkedValues)
        checkedItems.priceItem = priceAdapter.checkedValues.firstOrNull() ?: FilterValue()
        refreshBrands()
        updateConditionChips()
        updateHouseholdChips()
        updatePriceChips()
    }

    /** The brand summary shows how many brands are ticked. */
    fun refreshBrands() {
        bindFilterSummary(checkedItems.brands, brandValues, binding.textViewBrandCountEnd, binding.textViewBrandSearch)
    }

    private fun openBrands() {
        FilterBrandActivity.brands = brandValues
        FilterBrandActivity.checkedBrandItems = checkedItems
        brandLauncher.launch(Intent(this, FilterBrandActivity::class.java))
    }

    /**
     * Writes the names of the ticked values of a group into [summaryView] and closes the group's
     * [toggledView]; "" when nothing of [allItems] is ticked.
     */
    fun bindFilterSummary(checkedList: List<FilterValue>, allItems: List<FilterValue>, summaryView: TextView, toggledView: View) {
        summaryView.text = allItems.filter { checkedList.contains(it) }.joinToString(", ") { it.uiValue }
        toggledView.visibility = View.GONE
    }

    fun updateConditionChips() {
        bindChips(binding.conditionGroup, conditionValues, checkedItems.conditions) { chip ->
            ConditionToggleClickListener(0, this, chip)
        }
    }

    fun updateHouseholdChips() {
        bindChips(binding.householdConditionGroup, householdValues, checkedItems.householdConditions) { chip ->
            HouseholdConditionClickListener(0, this, chip)
        }
    }

    /** The price list ticks the chosen price range again. */
    fun updatePriceChips() {
        priceAdapter.submitItems(listOfNotNull(checkedItems.priceItem.takeIf { !it.id.isNullOrEmpty() }))
    }

    private fun bindChips(group: ChipGroup, values: List<FilterValue>, checked: List<FilterValue>, listener: (FilterValue) -> View.OnClickListener) {
        group.removeAllViews()
        for (value in values) {
            val chip = Chip(this)
            chip.text = value.uiValue
            chip.isCheckable = true
            chip.isChecked = checked.contains(value)
            chip.setOnClickListener(listener(value))
            group.addView(chip)
        }
    }

    /**
     * The filter values of the list arrived: each group ("genderAge", "size", "brand", "color",
     * "price", "condition", "householdCondition") shows its values, the ticked ones ticked.
     */
    override fun showFilters(response: SearchV2Response) {
        loadingIndicator.setLoading(false)
        val groups = response.data.filters.data.associate { group ->
            group.id to group.values.map { FilterValue(it.name, it.id, it.isLabel, it.isPopular) }
        }
        genderAdapter.setItems(groups["genderAge"].orEmpty(), checkedItems.genders)
        sizeAdapter.setItems(groups["size"].orEmpty(), checkedItems.sizes)
        colorAdapter.setItems(groups["color"].orEmpty(), checkedItems.colors)
        priceAdapter.setItems(groups["price"].orEmpty(), listOfNotNull(checkedItems.priceItem.takeIf { !it.id.isNullOrEmpty() }))
        brandValues = groups["brand"].orEmpty()
        // the colour and size screens list their values from this response and tick into checkedItems
        BaseFilterActivity.filters = response
        BaseFilterActivity.checkedFilterItems = checkedItems
        conditionValues = groups["condition"].orEmpty()
        householdValues = groups["householdCondition"].orEmpty()
        // the condition chips and the closed sections' summaries read the presenter's lists (household ones as categoryFilters)
        presenter?.conditionFilters = conditionValues
        presenter?.categoryFilters = householdValues
        categoryAdapter.setItems(categoryItems, categoryItems.take(1))
        updateFilterState()
        showTotalCount(response.data.products.pagination.totalCount)
    }

    /** The apply button tells how many products the filters leave. */
    override fun showTotalCount(count: Int) {
        loadingIndicator.setLoading(false)
        binding.applyButton.text = resources.getQuantityString(R.plurals.see_more_items, count, count)
    }

    override fun showProducts(response: SearchV2Response) {
        loadingIndicator.setLoading(false)
    }

    override fun showError() {
        loadingIndicator.setLoading(false)
        showError(R.string.error_something_went_wrong)
    }

    // FilterView

    override fun showUserData(userData: UserData) {}

    override fun showSearchQuery(searchQuery: String) {
        binding.searchInput.setText(searchQuery)
    }

    override fun showSuggestions(query: String, suggestions: List<*>) {}

    override fun showSearchResults(searchText: String, products: List<*>) {}

    override fun showFilteredResults(query: String, products: List<*>) {}

    override fun showFilterOptions(query: String, filterList: ArrayList<*>) {}

    override fun setResultCount(size: Int) {
        showTotalCount(size)
    }
}

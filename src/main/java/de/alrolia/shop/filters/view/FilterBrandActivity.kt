/*
 * Lets the user choose brands for a filter from a searchable list. The brand list and the prior
 * selection are read from companion fields that must be set before the activity is created. The
 * instance fields hold those same objects, so changes to checkedItems.brands stay visible through
 * checkedBrandItems after this screen closes. Typing in the search field runs brandFilter, whose
 * onFiltered callback refills the adapter, and adapter callbacks change checkedItems.brands and
 * restyle the top-bar button. Save returns RESULT_OK, while the back key empties the brands and
 * returns RESULT_CANCELED.
 */
package de.alrolia.shop.filters.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.callbacks.FilterListener
import databinding.ActivityFilterBrandBinding
import app.ui.binding.SettingsHeaderBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.response.filter.CheckedItems
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.presenter.SimplePresenter
import de.alrolia.shop.view.adapter.FilterBrandAdapter
import de.alrolia.shop.view.utils.ScarcityLabelFormatter

class FilterBrandActivity :
        FilterBrandActivityBase<SimplePresenter, app.home.view.UserDataView>(),
    FilterBrandAdapter.BrandFilter.FilterListener,
    FilterListener {

    companion object {
        // Copied into every new instance when it is constructed
        lateinit var brands: List<FilterValue>
        /**
         * Null means no prior selection: checkedItems is then null and every ?. chain on it below
         * does nothing.
         */
        var checkedBrandItems: CheckedItems? = null
    }

    /**
     * Read during construction, so brands must already be assigned, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private val filterValues: List<FilterValue> = brands
    val checkedItems: CheckedItems? = checkedBrandItems

    /**
     * Stays null until onCreate builds it; the ?. calls in onFiltered do nothing before that.
     */
    var brandAdapter: FilterBrandAdapter? = null
    /**
     * Built in onCreate over the full filterValues, so each search filters the original list
     * rather than the last result.
     */
    private var brandFilter: FilterBrandAdapter.BrandFilter? =
        null

    /**
     * The brands list is changed before the two update calls so they read its new contents; with a
     * null checkedItems only the updates run.
     */
    override fun onFilterSelected(
        filterValue: FilterValue,
        id: String
    ) {
        checkedItems?.brands?.remove(filterValue)
        updateSaveButton()
        updateClearButton()
    }

    override fun onFilterRemoved(
        filterValue: FilterValue,
        filterValueId: String
    ) {
        checkedItems?.brands?.add(filterValue)
        updateSaveButton()
        // Uses the search field's window token, so the keyboard opened for searching closes once a
        // brand is toggled.
        val inputMethodManager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.editTextSearch.windowToken, 0)
        updateClearButton()
    }

    /**
     * A null checkedItems counts as empty here; both the enabled flag and the colouring come from
     * the same check.
     */
    fun updateSaveButton() {
        val hasCheckedItems: Boolean = checkedItems?.brands.isNullOrEmpty()
        binding.topBar.textViewSetToDefault.isEnabled = hasCheckedItems
        binding.topBar.textViewSetToDefault.text = ScarcityLabelFormatter.createColoredText(
            binding.topBar.textViewSetToDefault.text,
            hasCheckedItems,
            this
        )
    }

    /**
     * Writes the same view as updateSaveButton with the opposite check, so whichever runs last
     * decides its state; every caller here calls this one last. Example: brands holding one value
     * gives enabled = true.
     */
    fun updateClearButton() {
        binding.topBar.textViewSetToDefault.isEnabled = !checkedItems?.brands.isNullOrEmpty()
        binding.topBar.textViewSetToDefault.text = ScarcityLabelFormatter.createColoredText(
            binding.topBar.textViewSetToDefault.text,
            !checkedItems?.brands.isNullOrEmpty(),
            this
        )
    }

    /**
     * Empties the adapter's current items before handing it the filtered values.
     */
    override fun onFiltered(filterValues: List<FilterValue>) {
        brandAdapter?.items?.clear()
        brandAdapter?.setItems(filterValues)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the shared checkedBrandItems object is left with no brands.
        checkedItems?.brands?.clear()
        setResult(RESULT_CANCELED)
        finish()
    }

    // Binds the views of the inflated layout; fails if a required view is missing
    val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_filter_brand, null, false)
        // id follows each lookup so the exception names the first missing view; if imageViewX is
        // absent, id is R.id.imageViewX when the loop falls through.
        var id = R.id.editTextSearch
        val editTextSearch: EditText? = ViewBindings.findChildViewById<EditText>(view, R.id.editTextSearch)
        if (editTextSearch != null) {
            id = R.id.imageViewSearch
            val imageViewSearch: ImageView? = ViewBindings.findChildViewById<ImageView>(view, R.id.imageViewSearch)
            if (imageViewSearch != null) {
                id = R.id.imageViewX
                val imageViewX: ImageView? = ViewBindings.findChildViewById<ImageView>(view, R.id.imageViewX)
                if (imageViewX != null) {
                    val root = view as ConstraintLayout
                    id = R.id.recyclerViewFilter
                    val recyclerViewFilter: RecyclerView? = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewFilter)
                    if (recyclerViewFilter != null) {
                        id = R.id.saveChanges
                        val saveChanges: Button? = ViewBindings.findChildViewById<Button>(view, R.id.saveChanges)
                        if (saveChanges != null) {
                            id = R.id.textViewBrandLabel
                            // The label is only required to exist; it is not stored in the
                            // binding.
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.textViewBrandLabel) != null) {
                                id = R.id.topBar
                                val topBarView: View? = ViewBindings.findChildViewById<View>(view, R.id.topBar)
                                if (topBarView != null) {
                                    val topBar = SettingsHeaderBinding.bind(topBarView)
                                    return@lazy ActivityFilterBrandBinding(
                                        root,
                                        editTextSearch,
                                        imageViewSearch,
                                        imageViewX,
                                        recyclerViewFilter,
                                        saveChanges,
                                        topBar
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val titleId = R.string.filter

        getString(titleId).also { }
        // Works before setContentView because reading binding inflates the layout lazily on first
        // access.
        updateSaveButton()

        // Uses the same lazily created binding that updateSaveButton already touched.
        setContentView(binding.root)
        binding.editTextSearch.visibility = View.VISIBLE
        binding.imageViewSearch.visibility = View.VISIBLE
        binding.imageViewX.visibility = View.VISIBLE

        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text: String = binding.editTextSearch.text.toString()
                // Filtering runs only while a presenter exists and brandFilter has been built.
                presenter?.let {
                    brandFilter?.filter(text)
                }
                // The clear icon is hidden for empty text and shown otherwise.
                binding.imageViewX.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            }
            override fun afterTextChanged(s: Editable) {}
        })

        binding.imageViewX.setOnClickListener {
            // Clearing the text fires onTextChanged, which filters with an empty string and hides
            // this icon.
            binding.editTextSearch.text.clear()
        }
        binding.saveChanges.setOnClickListener {
            // No extras are added; the selection lives in the shared checkedItems object.
            setResult(RESULT_OK, intent)

            finish()
        }

        // Unlike the back key, this closes without clearing the brands or setting a result.
        binding.topBar.imageBack.setOnClickListener { finish() }

        binding.recyclerViewFilter.setLayoutManager(LinearLayoutManager(this))
        // A null checkedItems starts the adapter with nothing preselected.
        val selectedFilterValues = checkedItems?.brands ?: emptyList()
        brandAdapter =
            FilterBrandAdapter(
                viewUtils,
                this,
                filterValues,
                selectedFilterValues
            )
        brandAdapter?.listener = this
        brandFilter = FilterBrandAdapter.BrandFilter(filterValues, this)
        binding.recyclerViewFilter.setAdapter(brandAdapter)
        // Resets the screen: empties the brands, restores the full list, restyles the button and
        // redraws every row.
        binding.topBar.textViewSetToDefault.setOnClickListener {
            checkedItems?.brands?.clear()
            onFiltered(filterValues)
            updateSaveButton()
            updateClearButton()
            brandAdapter?.notifyDataSetChanged()
        }
        updateClearButton()
    }

    /**
     * Hides the keyboard on every touch anywhere in the window before normal dispatch continues.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val inputMethodManager = this.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        return super.dispatchTouchEvent(ev)
    }
}

package de.alrolia.shop.filters.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.home.view.UserDataView
import app.shop.callbacks.FilterListener
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import de.alrolia.shop.R
import de.alrolia.shop.filters.domain.SearchV2Response
import de.alrolia.shop.model.response.filter.CheckedItems
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.presenter.SimplePresenter
import de.alrolia.shop.view.activity.BaseNavigationActivity
import org.parceler.Parcels as ParcelUtils

/**
 * Base of the filter screens of one type (FilterColorActivity, FilterSizeActivity): the values of
 * [filterType] in the product list's search response, ticked into the filter list's CheckedItems,
 * which both are handed over in the companion, as FilterBrandActivity's brands are. Save returns
 * the CheckedItems as the filter list's apply does ("productListFilters").
 */
abstract class BaseFilterActivity : BaseNavigationActivity<SimplePresenter, UserDataView>(), GeneratedComponentManager<Any>, FilterListener {

    companion object {
        /** The product list's search response; FiltersProductListNewActivity sets it when it arrives. */
        lateinit var filters: SearchV2Response
        var checkedFilterItems = CheckedItems()
    }

    abstract val titleRes: Int
    abstract val filterType: String

    /** The values of each filter type, read when the screen is constructed. */
    @JvmField val filterTypeProvider: SearchV2Response = filters
    /** The ticked filters; its colours and sizes are changed in place. */
    @JvmField val colorProvider: CheckedItems = checkedFilterItems

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    init {
        addOnContextAvailableListener { (generatedComponent() as BaseFilterInjector).injectBaseFilterActivity(this) }
    }

    /** The ticked values of this screen's type. */
    val checkedValues: MutableList<FilterValue>
        get() = if (filterType == "color") colorProvider.colors else colorProvider.sizes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(titleRes)
    }

    // FilterValueClickListener tells onFilterSelected when the tapped value was ticked before
    // (toggleSelection answers that), as FilterBrandActivity reads it.
    override fun onFilterSelected(filterValue: FilterValue, filterName: String) {
        checkedValues.remove(filterValue)
    }

    override fun onFilterRemoved(filterValue: FilterValue, filterName: String) {
        checkedValues.add(filterValue)
    }

    /** The layout's save button, once the screen has set it. */
    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<View>(R.id.saveChanges)!!.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("productListFilters", ParcelUtils.wrap(colorProvider)))
            finish()
        }
    }
}

/** What the activity component does for the filter screens of one type. */
interface BaseFilterInjector {
    fun injectBaseFilterActivity(activity: BaseFilterActivity)
}

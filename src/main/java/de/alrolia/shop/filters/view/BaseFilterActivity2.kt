package de.alrolia.shop.filters.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.R
import de.alrolia.shop.view.adapter.FilterValuesAdapter

/**
 * The Kotlin filter screens' base (FilterSizeActivity): they name their type [filterKey] and set
 * no layout; this one lists the type's values with a tick each.
 */
abstract class BaseFilterActivity2 : BaseFilterActivity() {
    abstract val filterKey: String

    override val filterType: String
        get() = filterKey

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_with_list)
        lateinit var values: FilterValuesAdapter
        values = FilterValuesAdapter(true) { checkedValues.apply { clear(); addAll(values.checkedValues) } }
        values.setItems(FilterItemMapper.toFilterItems(filterTypeProvider.getFilterTypeValues(filterKey, this)), checkedValues)
        val list = findViewById<RecyclerView>(R.id.recyclerViewFilter)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = values
        findViewById<android.view.View>(R.id.closeButton)!!.setOnClickListener { finish() }
    }
}

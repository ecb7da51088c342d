package de.alrolia.shop.filters.view

import de.alrolia.shop.R

/**
 * Size filter screen: supplies its title and its filter key.
 */
internal class FilterSizeActivity : BaseFilterActivity2() {
    override val titleRes: Int
        get() = R.string.size

    override val filterKey: String
        get() = "size"
}

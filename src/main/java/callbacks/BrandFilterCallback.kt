package callbacks

/**
 * Told when a brand list has been filtered and shows its new rows.
 */
interface BrandFilterCallback {
    fun onFilterApplied()
}

package filterquery

/**
 * The positional filter queries ProductRetrievalModel.getMap(List) reads: brand, size, color,
 * price, genderAge, category, merchant, product and the rest, at least ten slots. Missing
 * slots (or a null list) are null, which getMap skips.
 */
object FilterQueryUtils {
    private const val SLOTS = 10

    @JvmStatic
    fun getFilterQueries(queries: List<String?>?): List<String?> {
        val filterQueries = ArrayList<String?>(maxOf(SLOTS, queries?.size ?: 0))
        queries?.let { filterQueries.addAll(it) }
        while (filterQueries.size < SLOTS) filterQueries.add(null)
        return filterQueries
    }
}

/*
 * Holds one shared StateProvinceData whose province list is empty.
 */
package app.model.stateprovinces

object EmptyStateProvinceDataHolder {
    val EMPTY = StateProvinceData(
        data = emptyList(),
    )
}

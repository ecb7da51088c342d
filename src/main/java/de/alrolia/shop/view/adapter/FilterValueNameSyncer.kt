/*
 * For a FilterValue whose name equals its id, copies the name of the first adapter item with the
 * same id and leaves other values as they are; it returns null in every case.
 */
package de.alrolia.shop.view.adapter

import de.alrolia.shop.model.response.filter.FilterValue

class FilterValueNameSyncer(private val owner: FilterValueAdapter<*>) : (FilterValue) -> Unit? {
    override operator fun invoke(value: FilterValue): Unit? {
        if (value.name == value.id) {
            owner.items.firstOrNull { it.id == value.id }?.let {
                value.name = it.name
            }
        }
        return null
    }
}

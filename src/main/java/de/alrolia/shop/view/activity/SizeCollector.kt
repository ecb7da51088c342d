/*
 * Collects lists and sets menu badge 2 on `HomePageActivity` to the list size. For example, 3
 * items gives "3", while an empty list gives an empty string.
 */
package de.alrolia.shop.view.activity

import kotlinx.coroutines.flow.FlowCollector

class SizeCollector(
    private val activity: HomePageActivity
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        val value = value.size.takeIf { it > 0 }
        val text = value?.toString().orEmpty()
        with(activity) {
            setMenuBadge(2, text)
        }
    }
}

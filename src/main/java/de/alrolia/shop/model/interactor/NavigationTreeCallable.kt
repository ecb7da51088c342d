/*
 * Turns a category tree into CategoryTile rows and passes them to the owner's gateway in one
 * updateAll call, run as a Callable. A work queue starts with the top-level categories. Each step
 * numbers the head, converts it, appends its children to the end and removes it.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.model.response.category.CategoryTile
import java.util.concurrent.Callable

class NavigationTreeCallable(
    val owner: GatewayInteractor,
    navigation: ArrayList<Category>
) : Callable<Any?> {

    val navigation: List<Category> = navigation

    override fun call(): Any? {
        val gateway = owner.gateway
        val navigation = navigation
        val result = ArrayList<CategoryTile>()
        // The input list stays unchanged, but each Category object still gets its order field set.
        val navigationCopy = navigation.toMutableList()
        var order = 0
        // Flattens the tree breadth first; the order restarts whenever the parent changes.
        while (navigationCopy.size > 0) {
            // Order drops back to 0 unless the head's parentId equals the foreignId of the tile
            // just added.
            if (result.isNotEmpty() && result[result.lastIndex].foreignId != navigationCopy[0].parentId) {
                order = 0
            }
            // Set before toCategoryData is called.
            navigationCopy[0].order = order
            val categoryData = navigationCopy[0].toCategoryData()
            result.add(categoryData)
            navigationCopy.addAll(navigationCopy[0].categories)
            navigationCopy.removeAt(0)
            order++
        }
        return gateway.updateAll(result)
    }
}

/*
 * builds a ten-entry query list for an unfiltered listing: every entry is an empty string except
 * index 5, which holds the category id; the overrides only forward to ArrayList.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.response.category.Category

internal class EmptyFilterQueries(category: Category?) : ArrayList<String>(10) {
    override val size: Int
        get() = super.size

    init {
        add("")
        add("")
        add("")
        add("")
        add("")
        // fetchProducts and CategoriesCallback read the category from index 5, and an empty string
        // stands for no category.
        add(category?.id ?: "")
        add("")
        add("")
        add("")
        add("")
    }

    override operator fun contains(element: String): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: String): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: String): Boolean {
        return super.remove(element)
    }
}

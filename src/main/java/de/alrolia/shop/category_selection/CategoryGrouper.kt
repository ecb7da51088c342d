/*
 * Reconciles category tile images with a remote-config map keyed by tile id. The tiles are then
 * sorted with CategoryNameComparator and grouped by foreignId.
 */
package de.alrolia.shop.category_selection

import de.alrolia.shop.model.response.category.CategoryTile

class CategoryGrouper(val interactor: CategorySelectionInteractor): Function1<List<CategoryTile>, Map<String, List<CategoryTile>>> {
    override fun invoke(categoryDataList: List<CategoryTile>): Map<String, List<CategoryTile>> {
        val map = interactor.firebaseRemoteConfigUtil.getCategoryImages()
        // A tile with a photo but no map entry is rebuilt with an empty image string. A tile
        // without a photo but with an entry takes that entry's string, and the rest pass
        // unchanged. groupBy keeps the sorted order inside each group.
        return categoryDataList.map {
            when {
                it.photoUrl.isNotEmpty() && !map.contains(it.id) -> CategoryTile(
                    it.position,
                    it.sortOrder,
                    it.id,
                    it.name,
                    "",
                    it.foreignId
                )
                it.photoUrl.isEmpty() && map.contains(it.id) -> CategoryTile(
                    it.position,
                    it.sortOrder,
                    it.id,
                    it.name,
                    map[it.id].toString(),
                    it.foreignId
                )
                else -> it
            }
        }.sortedWith(CategoryNameComparator()).groupBy { it.foreignId }
    }
}

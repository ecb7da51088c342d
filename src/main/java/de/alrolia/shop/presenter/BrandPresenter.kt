/*
 * Marks a chosen brand in a list and builds a capped list of suggested brands for the view. Both
 * methods change isChecked and isFavorite on the Brand objects passed in, so callers see those
 * changes in their own lists.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.response.brand.Brand

class BrandPresenter : BrandPresenterBase() {

    /**
     * Identifies this brands page view in the events it sends.
     */
    val screenName: String = java.util.UUID.randomUUID().toString()

    fun selectBrand(
        brands: List<Brand>,
        brandToSelect: Brand,
        isChecked: Boolean
    ): Int {
        // Ids are trimmed of characters <= ' ' and must match exactly, so "12" does not
        // match "312".
        val pineaple = brandToSelect.id.trim { it <= ' ' }
        // find returns the first brand whose trimmed id matches. With no match apple is null and
        // the method returns -1.
        val apple = brands.find { it.id.trim { it <= ' ' } == pineaple }
        apple?.apply {
            this.isChecked = isChecked
            isFavorite = isChecked
        }
        return apple?.let { brands.indexOf(it) } ?: -1
    }

    fun showSuggestedBrands(
        favouriteBrands: MutableList<Brand?>,
        campaignListHashMap: Map<*, List<Brand>>
    ) {
        if (isViewAttached()) {
            val mutableList = mutableListOf<Brand>()
            for (map in campaignListHashMap) {
                for (element in map.value) {
                    // A brand listed under two keys is not deduplicated and can be added twice.
                    if (!favouriteBrands.contains(element)) {
                        if (mutableList.size < 25) {
                            element.apply {
                                isChecked = false
                                isFavorite = false
                            }
                            mutableList.add(element)
                        } else {
                            // break leaves only the inner loop. Later lists still reach this
                            // branch for each non-favourite, so the result stays at 25.
                            break
                        }
                    }
                }
            }
            view.showCampaignList(ArrayList(mutableList))
        }
    }
}

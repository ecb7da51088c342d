package service

import android.content.Context
import de.alrolia.shop.model.response.filter.FilterValue

/**
 * The presenters' helper over the application context (their analyticsHelper and localService).
 */
class LocalService(val context: Context) {

    /**
     * The price slot of a product search: the id of a picked price range, else "start-end", and ""
     * when no price is set (both bounds 0).
     */
    fun formatPriceRange(startPrice: Int, endPrice: Int, priceItem: FilterValue): String = when {
        !priceItem.id.isNullOrEmpty() -> priceItem.id
        startPrice == 0 && endPrice == 0 -> ""
        else -> "$startPrice-$endPrice"
    }
}

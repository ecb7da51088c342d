package de.alrolia.shop.product_details

import android.util.Pair
import android.view.View
import de.alrolia.shop.view.search.SearchProductsActivity
import de.alrolia.shop.view.search.SearchTermRemoveListener

/** Removes a recent search term from the search screen's list; see SearchTermRemoveListener. */
class PopularSearchRemover(
    i: Int,
    adapter: SearchProductsActivity.SearchAdapter,
    itemData: Pair<String, String>
) : View.OnClickListener by SearchTermRemoveListener(adapter, itemData, i)

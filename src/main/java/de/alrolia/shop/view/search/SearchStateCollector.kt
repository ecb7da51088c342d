/*
 * Turns each SearchViewModel state into screen changes for SearchProductsActivity. It flips the
 * shared loading flag read by the activity's Compose overlay, shows or hides the network error
 * view, and for a brand result or another search opens the matching product screen. Loading leaves
 * the error view as it was; every other state sets it explicitly.
 */
package de.alrolia.shop.view.search

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import de.alrolia.shop.view.activity.ProductListActivity
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import kotlinx.coroutines.flow.FlowCollector

class SearchStateCollector(
    private val activity: SearchProductsActivity,
    private val isLoadingSearch: MutableState<Boolean>,
) : FlowCollector<SearchState> {

    override suspend fun emit(value: SearchState) {
        when (value) {
            is SearchState.IdleState -> {
                activity.binding.composeNetworkError.visibility = View.GONE
                isLoadingSearch.value = false
            }
            is SearchState.SearchBrandState -> {
                activity.binding.composeNetworkError.visibility = View.GONE
                isLoadingSearch.value = false
                AlroliaActivityNavigator.openBrandProducts(activity, value.brand)
            }
            is SearchState.SearchOtherState -> {
                activity.binding.composeNetworkError.visibility = View.GONE
                isLoadingSearch.value = false
                val queryLabel = value.searchText
                activity.navigator.openActivity(activity, ProductListActivity::class.java, Bundle().apply {
                    putBoolean("hide_categories", false)
                    putString("searchText", queryLabel)
                    // The header shows the term in double quotes, so shoes becomes "shoes".
                    putString("headerText", String.format("\"%s\"", queryLabel))
                }, skipAnimation = true)
            }
            is SearchState.LoadingState -> {
                isLoadingSearch.value = true
            }
            is SearchState.ErrorState -> {
                isLoadingSearch.value = false
                activity.binding.composeNetworkError.visibility = View.VISIBLE
            }
        }
    }
}

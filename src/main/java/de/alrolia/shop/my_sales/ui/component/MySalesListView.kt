/*
 * Shows a seller's orders as a scrolling list that loads more pages as the user scrolls. At the
 * top is an order-state filter. Below it comes a shimmer placeholder while the filter is loading,
 * otherwise one order box per order, or an empty-state message when there are no orders. A spinner
 * sits at the bottom while the next page loads. Each order action is forwarded to the caller with
 * its order bound in. The caller also holds which shipping-detail panels are expanded, keyed by
 * order id.
 */
package de.alrolia.shop.my_sales.ui.component

import de.alrolia.shop.my_sales.ui.component.placeholder.MySalesListViewPlaceholder as ShimmerScreen
import de.alrolia.shop.my_sales.ui.component.OrderBoxView as renderOrderBox
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.alrolia.shop.R
import de.alrolia.shop.model.response.my_sales.OrderState
import de.alrolia.shop.my_sales.ui.DisplayMySalesOrder
import de.alrolia.shop.my_sales.ui.MySalesState

@Composable
fun MySalesListView(
    data: MySalesState.DataRetrieved,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    onConfirmOrder: (DisplayMySalesOrder) -> Unit,
    onOpenDetails: (DisplayMySalesOrder) -> Unit,
    onSaveQRImage: (DisplayMySalesOrder) -> Unit,
    onConfirmOrderDp: (DisplayMySalesOrder) -> Unit,
    state: OrderState?,
    onSelectOrderStateFilter: (OrderState?) -> Unit,
    loadMoreOrders: () -> Unit,
    onShSupportEmailClicked: () -> Unit,
    expandedShippingStates: Map<String, Boolean>,
    setExpandedShippingDetails: (String) -> Unit
) {
    val lazyListState = rememberLazyListState()
    // The effect below is started once per list state, so it reads data through this updated
    // reference to see the current orders and loading flag without restarting.
    val latestData by rememberUpdatedState(data)
    // Request the next page once the end of the list becomes visible
    LaunchedEffect(lazyListState) {
        // The flow emits only when the first visible index changes. The visible-item count is read
        // fresh at each emission.
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            .collect { firstVisibleItemIndex ->
                val lastVisibleItemIndex =
                    firstVisibleItemIndex + lazyListState.layoutInfo.visibleItemsInfo.size
                // Example: the first visible index is 8 and 5 items are visible, giving 13. With
                // 14 orders, 13 >= 13, so the next page is requested. An empty order list gives a
                // threshold of -1, so any emission requests a page unless a load is already
                // running.
                if (lastVisibleItemIndex >= latestData.displayMySalesOrders.size - 1 && !latestData.isLoadingMoreOrders)
                    loadMoreOrders()
            }
    }

    LazyColumn(
        modifier = Modifier
            .background(colorResource(R.color.main_background))
            .padding(paddingValues),
        state = lazyListState
    ) {
        // The filter is always item 0, so it scrolls away with the list and counts toward the
        // visible indices used above.
        item {
            OrderStateFilterComponent(state, onSelectOrderStateFilter)
        }

        // The filter-loading shimmer takes precedence over any orders already held.
        if (data.isLoadingFilter) {
            item { ShimmerScreen() }
        } else if (data.displayMySalesOrders.isNotEmpty()) {
            items(
                items = data.displayMySalesOrders,
                key = { item -> item.hashCode() }
            ) { order ->
                renderOrderBox(
                    displayMySalesOrder = order,
                    isDetailsScreen = false,
                    onConfirmOrder = {
                        onConfirmOrder(order)
                    },
                    onOpenDetails = {
                        onOpenDetails(order)
                    },
                    onDownloadClicked = { onSaveQRImage(order) },
                    onConfirmOrderDp = onConfirmOrderDp,
                    onDeleteProduct = {},
                    onShSupportEmailClicked = onShSupportEmailClicked,
                    expandedShippingDetails = expandedShippingStates[order.orderId] ?: false,
                    setExpandedShippingDetails = { setExpandedShippingDetails(order.orderId) }
                )
            }
        } else {
            item {
                NoItemsComponent(
                    image = painterResource(R.drawable.icon_cart_check),
                    title = stringResource(R.string.error_my_sales_no_items_title),
                    subtitle = stringResource(R.string.error_my_sales_no_items_body)
                )
            }
        }

        // This footer item is always present but is empty unless more orders are loading.
        item {
            if (data.isLoadingMoreOrders) {
                Box(
                    modifier = Modifier.padding(bottom = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = colorResource(R.color.main))
                }
            }
        }
    }
}

/*
 * Builds a two-screen navigation graph, a sales list and an order detail view, both drawn from the
 * same already-loaded MySalesState.DataRetrieved. Tapping an order in the list navigates to a
 * route carrying its orderId, and the detail screen looks that id up again in the same data. Each
 * destination reports its title resource through onTitleChange while it composes. Most callbacks
 * pass straight through, while the detail screen wraps some of them to bind the selected order.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import de.alrolia.shop.R
import de.alrolia.shop.model.response.my_sales.OrderState
import de.alrolia.shop.my_sales.ui.DisplayMySalesOrder
import de.alrolia.shop.my_sales.ui.MySalesDisplayProduct
import de.alrolia.shop.my_sales.ui.MySalesState

@Composable
fun MySalesNavHost(
    navController: NavHostController,
    data: MySalesState.DataRetrieved,
    padding: PaddingValues,
    onConfirmOrder: (DisplayMySalesOrder) -> Unit,
    onCancelOrder: (DisplayMySalesOrder) -> Unit,
    onDownloadClicked: (DisplayMySalesOrder) -> Unit,
    onShSupportEmailClicked: () -> Unit,
    onDeleteProduct: (MySalesDisplayProduct) -> Unit,
    onConfirmOrderDp: (DisplayMySalesOrder) -> Unit,
    onTitleChange: (Int) -> Unit,
    state: OrderState?,
    onSelectOrderStateFilter: (OrderState?) -> Unit,
    loadMoreOrders: () -> Unit,
    expandedShippingStates: Map<String, Boolean>,
    setExpandedShippingDetails: (String) -> Unit,
) {
    // The start route must match the first destination's route string, because the list's popUpTo
    // call resolves the start destination from the graph.
    NavHost(
        navController = navController,
        startDestination = "mySales"
    ) {
        composable("mySales") {
            // This runs on every composition of this destination, not once per navigation, so
            // onTitleChange may be called repeatedly with the same resource.
            onTitleChange(R.string.my_sales)
            // Opening details pops everything above the list first, so the back stack is always
            // the list followed by a single detail screen.
            MySalesListView(
                data = data,
                paddingValues = padding,
                onConfirmOrder = onConfirmOrder,
                onOpenDetails = { order ->
                    navController.navigate("mySalesDetails/${order.orderId}") {
                        // Clear the back stack up to, but not including, the start destination
                        popUpTo(navController.graph.findStartDestination().id) {
                            // The start destination stays on the back stack, so back returns
                            // to the list.
                            inclusive = false
                        }
                    }
                },
                onSaveQRImage = onDownloadClicked,
                onConfirmOrderDp = onConfirmOrderDp,
                state = state,
                onSelectOrderStateFilter = onSelectOrderStateFilter,
                loadMoreOrders = loadMoreOrders,
                onShSupportEmailClicked = onShSupportEmailClicked,
                expandedShippingStates = expandedShippingStates,
                setExpandedShippingDetails = setExpandedShippingDetails
            )
        }

        // The list fills this argument with order.orderId, so the string here is compared directly
        // against orderId values in the data.
        composable(
            "mySalesDetails/{orderId}",
            arguments = listOf(navArgument("orderId") { type = NavType.StringType })
        ) { backStackEntry ->
            onTitleChange(R.string.order_details)
            // Both null checks throw if the route was entered without an orderId.
            val orderId = requireNotNull(backStackEntry.arguments).getString("orderId")!!
            // first throws NoSuchElementException when no order in data.displayMySalesOrders has
            // this id.
            val order = data.displayMySalesOrders.first { order ->
                order.orderId == orderId
            }

            // An order with no entry in expandedShippingStates shows its shipping details
            // collapsed. Confirm, cancel and download are bound to this order, while
            // onConfirmOrderDp and onDeleteProduct are passed unchanged for the view to supply
            // their argument.
            MySalesOrderDetailsView(
                mySalesOrder = order,
                padding = padding,
                onConfirmOrder = {
                    onConfirmOrder(order)
                },
                onCancelOrder = { onCancelOrder(order) },
                onDownloadClicked = { onDownloadClicked(order) },
                onConfirmOrderDp = onConfirmOrderDp,
                onDeleteProduct = onDeleteProduct,
                onShSupportEmailClicked = onShSupportEmailClicked,
                expandedShippingStates = expandedShippingStates[order.orderId] ?: false,
                setExpandedShippingDetails = setExpandedShippingDetails
            )
        }
    }
}

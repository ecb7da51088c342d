/*
 * Renders the My Sales screen from the view model's UI state: a placeholder while loading, an
 * empty or error card, or a navigation host listing the user's sales orders. Order callbacks from
 * that host go back to view model methods. Confirming an order is a two-step flow: the chosen
 * order is stored in local state, then a modal bottom sheet shows it, and the sheet's confirm
 * button calls the view model. A message pair in the view model feeds a top-aligned snackbar, and
 * a flag in that pair marks whether the message still has to be shown.
 */
package de.alrolia.shop.my_sales.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.rememberNavController

import de.alrolia.shop.common.sendEmail
import de.alrolia.shop.my_sales.ui.component.ConfirmOrderBottomView as ConfirmOrderBottmView
import de.alrolia.shop.my_sales.ui.component.MySalesNavHost
import de.alrolia.shop.my_sales.ui.component.placeholder.MySalesListViewPlaceholder
import de.alrolia.shop.view.ui.common.HeaderComposableModel
import de.alrolia.shop.view.ui.common.headerComposable as HeaderTitleAndCloseButton
import de.alrolia.shop.view.ui.common.SnackbarWithImage
import de.alrolia.shop.view.ui.second_hand.screen.EmptyPageCard

import kotlinx.coroutines.launch
import de.alrolia.shop.my_sales.ui.MySalesState as MySalesUIState

/**
 * Stateful screen that observes the view model's flows and state holders. Navigation, back and
 * shopping-bag actions go to the caller's lambdas, while order actions go to the view model.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MySalesMainView(
    viewModel: MySalesViewModel,
    onBackPressed: () -> Unit,
    onSellNowPressed: () -> Unit,
    onShoppingBagPressed: () -> Unit,
) {
    val context = LocalContext.current
    // Resolved during composition because the click lambda that sends the email is not composable
    // and cannot call stringResource.
    val supportEmail = stringResource(id = de.alrolia.shop.R.string.sh_support_email)
    val navController = rememberNavController()
    val uiState by viewModel.uiState.collectAsState()
    val expandedShippingStates by viewModel.orders.collectAsState()
    val snackbarHostState = remember {
        SnackbarHostState()
    }
    val coroutineScope = rememberCoroutineScope()
    val confirmOrderBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Holds the order shown in the confirm sheet. It is set before the sheet is shown, and the
    // sheet falls back to an empty list and empty price while it is null.
    val (orderItem, setOrderItem) = remember {
        mutableStateOf<DisplayMySalesOrder?>(null)
    }
    // Starts as the My Sales title. The nav host replaces it through onTitleChange, so the top bar
    // follows the current destination.
    val (titleId, setTitleId) = remember {
        mutableIntStateOf(de.alrolia.shop.R.string.my_sales)
    }
    // Resolved in composition because the LaunchedEffect body below is not composable. It is
    // recomputed whenever the message state changes.
    val errorMessage = stringResource(id = viewModel.getMessageState().value.first!!.textResId)
    // Restarts whenever a new message pair is written. After the snackbar is dismissed, the flag
    // is set to false, which changes the key again. The relaunched effect then sees false and
    // shows nothing, so each message appears once.
    LaunchedEffect(key1 = viewModel.getMessageState().value) {
        if (viewModel.getMessageState().value.second) {
            snackbarHostState.showSnackbar(errorMessage)
            viewModel.getMessageState().value = Pair(viewModel.getMessageState().value.first, false)
        }
    }
    // Registered once per remembered navController. On every destination change, the per-order
    // toggle map is replaced with an empty map, so expanded states do not carry over between
    // destinations.
    LaunchedEffect(key1 = navController) {
        navController.addOnDestinationChangedListener { _, _, _ ->
            // Added to clear the Map
            viewModel.cachedOrders.value = mapOf()
        }
    }
    ModalBottomSheetLayout(
        sheetContent = {
            ConfirmOrderBottmView(
                orderItems = orderItem?.orderItems ?: listOf(),
                totalPrice = orderItem?.totalPrice ?: "",
                onConfirmOrderClicked = {
                    orderItem?.let {
                        // Runs only when an order was stored. The confirm request goes out first,
                        // then the sheet hides in a coroutine because hide() suspends.
                        viewModel.confirmOrder(it)
                        coroutineScope.launch {
                            confirmOrderBottomSheetState.hide()
                        }
                    }
                },
                onCloseButtonPressed = {
                    coroutineScope.launch {
                        confirmOrderBottomSheetState.hide()
                    }
                },
            )
        },
        sheetState = confirmOrderBottomSheetState,
        sheetBackgroundColor = colorResource(id = de.alrolia.shop.R.color.white),
    ) {
        // Sits inside the sheet layout, so the sheet slides over the whole screen, including the
        // top bar.
        Scaffold(
            snackbarHost = {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                    // The full-size Box with top-center alignment places snackbars at the top of
                    // the screen rather than at the Scaffold's default bottom position.
                    SnackbarHost(
                        hostState = snackbarHostState,
                        modifier = Modifier.align(Alignment.TopCenter),
                    ) {
                        // The status passed here comes from the current message state, so the
                        // snackbar's image matches the message being shown.
                        SnackbarWithImage(
                            snackbarData = it,
                            snackbarStatus = viewModel.getMessageState().value.first!!,
                        )
                    }
                }
            },
            topBar = {
                HeaderTitleAndCloseButton(
                    model = HeaderComposableModel(
                        title = stringResource(id = titleId),
                        iconId = de.alrolia.shop.R.drawable.ic_arrow_back,
                    ),
                    navigateBack = onBackPressed,
                    itemCount = viewModel.cartCount.intValue,
                    showUserAndShoppingBag = onShoppingBagPressed,
                )
            },
            backgroundColor = colorResource(id = de.alrolia.shop.R.color.main_background),
        ) { padding ->
            when (uiState) {
                is MySalesUIState.DataRetrieved -> {
                    // Shown only in the DataRetrieved state. Order actions are forwarded to the
                    // view model, and onConfirmOrder opens the confirm sheet instead of confirming
                    // directly. When the order-state filter changes, the page resets to 1 before
                    // refetching, so results for the new filter start from the first page.
                    MySalesNavHost(
                        navController = navController,
                        data = uiState as MySalesUIState.DataRetrieved,
                        padding = padding,
                        onConfirmOrder = {
                            setOrderItem(it)
                            coroutineScope.launch { confirmOrderBottomSheetState.show() }
                        },
                        onCancelOrder = {
                            viewModel.cancelOrder(it)
                        },
                        onDownloadClicked = {
                            it.labelImage?.let { image ->
                                viewModel.saveImage("OrderQR_${it.orderId}", image)
                            }
                        },
                        onShSupportEmailClicked = {
                            context.sendEmail(supportEmail)
                        },
                        onDeleteProduct = {
                        },
                        onConfirmOrderDp = {
                            viewModel.confirmOrderDp(it)
                        },
                        onTitleChange = {
                            setTitleId(it)
                        },
                        state = viewModel.orderState,
                        onSelectOrderStateFilter = { newValue ->
                            viewModel.orderState = newValue
                            viewModel.currentPage = 1
                            viewModel.updateMySalesData()
                        },
                        loadMoreOrders = {
                            viewModel.loadMoreOrders()
                        },
                        expandedShippingStates = expandedShippingStates,
                        setExpandedShippingDetails = { orderId ->
                            viewModel.cachedOrders.value = viewModel.cachedOrders.value.toMutableMap().apply {
                                // A missing key counts as collapsed. The first tap on order 42
                                // stores true, the next tap stores false. A copied map is
                                // assigned, so the state holder receives a new value.
                                val currentStateForItem = get(orderId) ?: false
                                put(orderId, !currentStateForItem)
                            }
                        },
                    )
                    // Overlays the nav host while a request is in progress. The clickable with no
                    // indication and an empty handler consumes taps, so the list underneath cannot
                    // be used until loading ends.
                    if (viewModel.getLoadingState().value) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Black.copy(alpha = 0.4f))
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                ) {
                                },
                        ) {
                            CircularProgressIndicator(
                                Modifier.align(Alignment.Center),
                                color = colorResource(id = de.alrolia.shop.R.color.main),
                            )
                        }
                    }
                }

                is MySalesUIState.Error -> {
                    // Shows the error's string resource, and its button leads to the sell flow
                    // through onSellNowPressed.
                    EmptyPageCard(
                        title = stringResource(id = (uiState as MySalesUIState.Error).messageResourceId),
                        errorImageResId = de.alrolia.shop.R.drawable.empty_page_face,
                        onButtonClick = onSellNowPressed,
                    )
                }

                // Shows a skeleton list rather than a spinner while the first load runs.
                MySalesUIState.Loading -> MySalesListViewPlaceholder()
                // The Idle state shows the upload-more-products prompt, with the same sell action
                // as the error card.
                MySalesUIState.Idle -> EmptyPageCard(
                    title = stringResource(id = de.alrolia.shop.R.string.upload_more_product),

                    onButtonClick = onSellNowPressed,
                )
            }
        }
    }
}

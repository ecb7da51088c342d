/*
 * Renders the seller account screen from a DataRetrieve state as a Scaffold. Its top bar shows the
 * title, back icon and bag count, its snackbar host sits at the top of the screen, and its body is
 * a scrolling column built from the state's item list. Snackbars are driven by a Pair on the
 * shared view model, holding a status and a pending flag, which the screen shows and then resets.
 * User actions are not handled here but are forwarded through callback parameters. A separate
 * top-level lambda lays out a small row with the sell text and a tinted illustration.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.alrolia.shop.my_seller_account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import de.alrolia.shop.view.ui.common.HeaderComposableModel
import de.alrolia.shop.view.ui.common.SnackbarWithImage
import de.alrolia.shop.view.ui.common.HeaderRowComposable as headerRowComposable
import de.alrolia.shop.view.ui.common.AlroliaPrimaryButton

/**
 * Extension lambda on RowScope, so it can only be invoked with a RowScope receiver. It places the
 * bold white sell text and the cart illustration, tinted white, 4 dp apart and vertically centred.
 */
val composableLambda: @Composable RowScope.() -> Unit = {


    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(id = R.string.sell_a_product),
            modifier = Modifier.padding(bottom = 4.dp),
            color = colorResource(id = R.color.white),
            style = AppTypography.smallTypography.copy(fontWeight = FontWeight.Bold),
        )
        Image(
            painter = painterResource(id = R.drawable.cart_user_illustration_large),
            contentDescription = "",
            colorFilter = ColorFilter.tint(colorResource(id = R.color.white))
        )
    }

}

/**
 * Everything displayed comes from state and the bag count, balance and list it carries. The only
 * write this function performs is clearing the snackbar flag on sharedViewModel. Clicks on the
 * bag, back icon, sell button and settings rows go to the matching callbacks.
 */
@Composable
fun MySellerAccountView(
    state: SellerAccountState.DataRetrieve,
    sharedViewModel: MySellerAccountSharedViewModel,
    onNavigationButtonClick: () -> Unit,
    onCartIconClick: () -> Unit,
    onEmptyShopButtonClicked: () -> Unit,
    onSwitchChange: (Boolean) -> Unit,
    onItemPressed: (SellerAccountItem.MySellerAccountSettingsItemData) -> Unit
){
        val data = state
        // remember keeps the same host across recompositions, so a snackbar that is currently
        // showing is not lost when the screen recomposes.
        val snackbarHostState = remember { SnackbarHostState() }
        // The context is read during composition because composition locals cannot be read inside
        // the LaunchedEffect coroutine, where the string is resolved.
        val localContext = LocalContext.current

        // Keyed on the whole Pair, so the effect restarts whenever either the status or the flag
        // changes. A change that leaves the Pair equal to the previous one does not restart it.
        LaunchedEffect(key1 = sharedViewModel.showSnackbar){
            if (sharedViewModel.showSnackbar.second) {
                // showSnackbar suspends until the snackbar is dismissed or times out, so the reset
                // below runs only after the snackbar is gone.
                snackbarHostState.showSnackbar(localContext.getString(sharedViewModel.showSnackbar.first.textResId))
                // Keeps the status but clears the flag. This changes the key and relaunches the
                // effect, which then does nothing. It also means a later Pair(status, true)
                // differs from the current value, so the same message can trigger again. Without
                // the reset, an identical Pair would compare equal and no new snackbar would
                // appear.
                sharedViewModel.showSnackbar =
                    Pair(sharedViewModel.showSnackbar.first, false)
            }
        }

        Scaffold(
            topBar = {
                headerRowComposable(
                    data = HeaderComposableModel(
                        title = stringResource(R.string.my_seller_account),
                        iconId = R.drawable.ic_arrow_back
                    ),
                    onBagPress = onCartIconClick,
                    bagCount = data.shoppingBagCount,
                    onCloseListener = onNavigationButtonClick
                )
            },
            snackbarHost = {
                // Full-size box so the snackbar can be shown at the top of the screen
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopCenter
                ){
                    // The custom snackbar reads its status from the first element, which is kept
                    // when the flag is cleared, so the styling stays correct while the message is
                    // visible.
                    SnackbarHost(
                        hostState = snackbarHostState,
                        modifier = Modifier.align(Alignment.TopCenter),
                        snackbar = {
                            SnackbarWithImage(
                                snackbarData = it,
                                snackbarStatus = sharedViewModel.showSnackbar.first
                            )
                        },
                    )
                }

            },
            backgroundColor = colorResource(id = R.color.main_background),
            content = { padding ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(padding)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Every item is composed at once in a scrolling Column, not a lazy list, and
                    // order follows listItems. Items that are neither Divider nor settings data
                    // produce no UI.
                    data.listItems.forEach { item ->

                        if (item is SellerAccountItem.Divider) {
                            // The Box sizes to its largest child, so the background image
                            // stretched with FillBounds defines the band, and the sell button is
                            // drawn centred on top of it.
                            Box(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.background),
                                    contentDescription = "",
                                    modifier = Modifier.fillMaxWidth(),
                                    contentScale = ContentScale.FillBounds
                                )
                                AlroliaPrimaryButton(
                                    modifier = Modifier.align(Alignment.Center),
                                    onButtonClick = onEmptyShopButtonClicked,
                                    buttonHeight = 38f
                                ) {
                                    Text(
                                        text = stringResource(id = R.string.sell_a_product)
                                    )
                                }
                            }
                        }

                        if (item is SellerAccountItem.MySellerAccountSettingsItemData) {

                            // Modifier order matters here. The top padding comes before
                            // background, so an 8 dp gap of screen background separates rows.
                            // clickable follows background, so the ripple covers the white area.
                            // The 12 dp padding comes last, so it sits inside both the touch
                            // target and the white area.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 8.dp)
                                    .background(colorResource(id = R.color.white))
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = rememberRipple(
                                            bounded = true
                                        ),
                                        enabled = true,
                                        onClick = { onItemPressed(item) }
                                    )
                                    .padding(12.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Left group holding the icon and title. SpaceBetween on the outer
                                // row pushes the optional balance to the far right.
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Image(
                                        painter = painterResource(id = item.resourceId),
                                        contentDescription = ""
                                    )

                                    Text(
                                        text = stringResource(id = item.titleId),
                                        color = colorResource(id = R.color.black_333333),
                                        modifier = Modifier.padding(bottom = 4.dp),
                                        style = AppTypography.typography.body2.copy(fontWeight = FontWeight.Normal),
                                    )
                                }
                                // Only the PAYMENTS entry shows the balance, and the string from
                                // the state is displayed as-is with no formatting here.
                                if (item.id == SellerAccountItemId.PAYMENTS) {
                                    Text(
                                        text = data.paymentsBalance,
                                        color = Color.DarkGray,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            }

                        }
                    }
                }
            }
        )

}

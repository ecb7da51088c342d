/*
 * Shows the payments screen: it collects the view model's UI state and picks what to draw under a
 * header whose back arrow calls onBackPressed. With data, it shows a balance card. With an empty
 * payments list, it shows the same card above an empty-page card that navigates to product
 * creation. An error opens a dialog, and any other state leaves the column blank. BalanceRow draws
 * the card, with a withdraw button that is disabled only for the listed zero spellings.
 */
package de.alrolia.shop.payments.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import de.alrolia.shop.R
import de.alrolia.shop.view.ui.common.ErrorDialog
import de.alrolia.shop.view.ui.common.HeaderComposableModel
import de.alrolia.shop.view.ui.common.AlroliaPrimaryButton
import de.alrolia.shop.view.ui.common.leftAlignedHeaderComposable
import de.alrolia.shop.view.ui.second_hand.screen.EmptyPageCard

@Composable
fun PaymentsScreen(
    onBackPressed: () -> Unit = {},
    onWithdrawClicked: () -> Unit = {},
    viewModel: PaymentsViewModel,
    navController: NavController
) {

    // collectAsState subscribes to uiState and recomposes the screen on every emission. Because
    // `state` is a delegated property, Kotlin cannot smart-cast it inside the when branches.
    val state by viewModel.uiState.collectAsState()
    Scaffold(
        topBar = {
            leftAlignedHeaderComposable(
                HeaderComposableModel(
                    title = stringResource(id = R.string.payments),
                    iconId = R.drawable.ic_arrow_back
                ),
                navigationIconClick = onBackPressed
            )
        },
        backgroundColor = colorResource(id = R.color.main_background),
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(top = 2.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each branch replaces the whole column's content, so only one of balance, error or
            // empty view is drawn at a time.
            when (state) {
                is PaymentsUiState.DataRetrieved -> {
                    // An explicit cast is needed here because smart casts do not apply to the
                    // delegated `state`.
                    BalanceRow(paddingValues, (state as PaymentsUiState.DataRetrieved).balance, onWithdrawClicked)
                }

                is PaymentsUiState.Error -> {
                    // The dismiss callback does nothing, so this dialog stays on screen until
                    // uiState emits a different subtype.
                    ErrorDialog(
                        title = stringResource(id = R.string.error_something_went_wrong),
                        onDismissRequest = {}
                    )
                }

                is PaymentsUiState.EmptyPayments -> {
                    // This inner column stacks the balance card above the empty-page card in the
                    // same top-start layout as the outer column.
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        BalanceRow(paddingValues, (state as PaymentsUiState.EmptyPayments).balance, onWithdrawClicked)
                        // The button's navigation passes shouldFinishActivity = false to the
                        // product-creation action.
                        EmptyPageCard(
                            title = stringResource(id = R.string.empty_payments),
                            buttonEndIcon = R.drawable.ic_plus_white_small,
                            onButtonClick = {
                                navController.navigate(
                                    ActionPaymentsFragmentToCreateAProductFragment(
                                        shouldFinishActivity = false
                                    )
                                )
                            }
                        )
                    }
                }

                else -> {}
            }
        }
    }
}

@Composable
fun BalanceRow(paddingValues: PaddingValues, balance: String, onWithdrawClicked: () -> Unit) {
    // The corners are clipped to 8 dp before the white background is drawn, so the background
    // follows the rounded shape. animateContentSize animates the card when its content size
    // changes.
    Surface(
        modifier = Modifier
            .padding(8.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(id = R.color.white))
            .animateContentSize(),
        elevation = 4.dp
    ) {
        // The Scaffold's padding is applied here, inside the card, rather than to the screen
        // column, so the scaffold insets pad the card's content.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // SpaceBetween pushes the label to the start and the amount to the end of the
            // full-width row.
            Row(
                Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .background(Color.White),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.payments_total),
                    fontSize = 16.sp
                )
                // The balance arrives as a preformatted string and is shown unchanged. The button
                // below matches it exactly against "0 €", "0,00 €" and "0.00 €", so a zero written
                // any other way, such as "0€", leaves withdrawing enabled.
                Text(
                    text = balance,
                    color = colorResource(id = R.color.main),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Light
                )
            }

            // Withdrawing is only possible when the balance is not zero
            AlroliaPrimaryButton(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp).fillMaxWidth(),
                onButtonClick = onWithdrawClicked,
                enabled = !(balance in arrayOf("0 €", "0,00 €", "0.00 €")),
            ) {
                // The button label comes from the payments_withdraw string resource.
                Text(text = stringResource(R.string.payments_withdraw))
            }
        }
    }
}

/*
 * Shows a scrollable screen where the user picks a shipping option from a list grouped by carrier,
 * then saves or closes. Selection lives in two state holders on the view model, so it survives
 * recomposition. The selected holder is seeded once per distinct passed-in option. The current
 * holder is observed to feed ShippingOptionsGroup and enable the save button. Saving and closing
 * only invoke the caller's callbacks.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import de.alrolia.shop.R
import de.alrolia.shop.model.response.product.ShippingOptionsData
import de.alrolia.shop.view.ui.HeaderBar
import de.alrolia.shop.view.ui.common.MainColorButton
import de.alrolia.shop.view.ui.second_hand.product.SelectShipperInfoLabel
import de.alrolia.shop.view.ui.second_hand.product.ShippingOptionsGroup
import de.alrolia.shop.view.viewmodel.SecondHandSelectShipperViewModel
import de.alrolia.shop.view.viewmodel.ShippingOption

@Composable
fun SelectShipper(
    shippingOptionsData: List<ShippingOptionsData>,
    selectedShippingOption: ShippingOption?,
    viewModel: SecondHandSelectShipperViewModel = hiltViewModel(),
    onSaveClicked: () -> Unit,
    onScreenClosed: () -> Unit,
) {
    // groupBy keeps carriers in first-appearance order and each carrier's options in input order,
    // e.g. [A1, B1, A2] gives {A: [A1, A2], B: [B1]}.
    val shippingOptionsGrouped = shippingOptionsData.groupBy { it.carrier }
    // The selected holder is written here and by the header's clear action, while the current
    // holder is only read in this screen.
    val selectedShippingOptionState = viewModel.selectedShippingOption
    val currentShippingOptionState = viewModel.currentShippingOption
    // An explicitly passed option wins; an empty-named selection falls back to the first option
    remember(selectedShippingOption) { selectedShippingOptionState.value = when {
        selectedShippingOption != null -> selectedShippingOption
        // A null selection makes this comparison false and falls to the else branch. The fallback
        // needs a non-empty shippingOptionsData, since first() throws on an empty list.
        selectedShippingOptionState.value?.name?.isEmpty() == true ->
            ShippingOption(
                id = shippingOptionsData.first().id,
                name = shippingOptionsData.first().name,
                dimensionsDescription = shippingOptionsData.first().getDescription(),
                price = shippingOptionsData.first().price.amount,
                currency = shippingOptionsData.first().price.currency,
                carrier = shippingOptionsData.first().carrier,
                carrierName = shippingOptionsData.first().carrierName,
                additionalInfo = shippingOptionsData.first().additionalInfo,
                infoText = shippingOptionsData.first().getInfoText(),
            )

        else -> viewModel.currentShippingOption.value
    } }
    // The highlighted option and the save button follow currentShippingOption, not the holder
    // seeded above.
    val selectedState by currentShippingOptionState.collectAsState()

    Surface(
        color = colorResource(R.color.color_gray_e5e5e5)
    ) {
        Box {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 45.dp),
            ) {
                HeaderBar(
                    title = stringResource(id = R.string.select_shipper),
                    onClose = { onScreenClosed() },
                    onClearClick = { viewModel.selectedShippingOption.value = ShippingOption() },
                )
                SelectShipperInfoLabel()
                ShippingOptionsGroup(shippingOptionsGrouped, selectedState, viewModel)
            }
            // Declared after the Column in the same Box, so it is drawn on top of the scrolling
            // content.
            MainColorButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 12.dp),
                textModifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 12.dp),
                text = stringResource(
                    id = R.string.select_shipper_save_changes
                ),
                isEnabled = selectedState != null,
                onButtonCLick = { onSaveClicked() },
            )
        }
    }
}

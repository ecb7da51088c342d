/*
 * Shows a product-details sheet that fills the screen below a 100dp top gap. The sheet has a
 * header with a close icon, a scrolling column of description, material and care-instruction
 * sections built from the view model's product, and a close button laid over the bottom. The
 * header icon and the button both call onCloseListener, so the caller decides how the dialog is
 * dismissed. The view model comes from Hilt unless the caller passes one in.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.common.HeaderComposableModel
import de.alrolia.shop.view.ui.common.MainColorButton
import de.alrolia.shop.view.ui.common.headerComposable
import de.alrolia.shop.view.ui.second_hand.screen.component.CareInstructions
import de.alrolia.shop.view.ui.second_hand.screen.component.DescriptionRow
import de.alrolia.shop.view.ui.second_hand.screen.component.MaterialComponentRow
import de.alrolia.shop.view.viewmodel.DescriptionDialogModel
import de.alrolia.shop.view.viewmodel.DescriptionDialogViewModel

@Composable
fun DescriptionDialogScreen(
    onCloseListener: () -> Unit,
    viewModel: DescriptionDialogViewModel = hiltViewModel()
) {
    // The Box lets the close button sit on top of the column. Its top padding leaves the first
    // 100dp without the white background.
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(top = 100.dp)
    ) {
        Column(modifier = Modifier
            .background(Color.White)
            .fillMaxSize()) {
            headerComposable(
                HeaderComposableModel(
                    title = stringResource(id = R.string.product_details_sh_title),
                    iconId = R.drawable.ic_round_x,
                    iconAlignment = Alignment.CenterEnd
                )
            ) { onCloseListener() }
            // Padding comes before verticalScroll, so it stays fixed around the scrolling area and
            // does not scroll with the content.
            Column(
                modifier = Modifier
                    .padding(start = 22.dp, top = 12.dp, end = 22.dp, bottom = 30.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                val title = stringResource(id = R.string.product_details_title)
                // The product may be null and is passed as it is, wrapped with the localized title
                // in a one-item list.
                DescriptionRow(descriptionList = listOf(DescriptionDialogModel(title, viewModel.product)))
                MaterialComponentRow(
                    materialComponents = viewModel.product?.materialComponents ?: listOf()
                )
                CareInstructions(careInstructionsSymbol = viewModel.product?.careInstructions ?: listOf())
                // This trailing space lets the last section scroll up past the button that
                // overlays the bottom of the Box.
                Spacer(modifier = Modifier.height(40.dp))
            }
        }
        // Because it is declared after the column, the button is drawn on top of the scrolling
        // content.
        MainColorButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 12.dp),
            Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            text = stringResource(id = R.string.close_details),
            onButtonCLick = onCloseListener
        )
    }
}

/*
 * Lays out the sell-a-product screen as a header bar over a scrollable column with two option
 * cards on a dotted background. It keeps no state of its own. The header and both cards only pass
 * taps on to the three lambdas supplied by the host. The header's icon is wired to the close
 * callback, so it acts as back or close.
 */
package de.alrolia.shop.second_hand.sell_product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.common.HeaderComposableModel
import de.alrolia.shop.view.ui.common.HeaderRowComposable as headerRowComposable

@Composable
fun SellProductSecondHandView(
    onAlroliaItemPressed: () -> Unit,
    onManualItemPressed: () -> Unit,
    onCloseButtonPressed: () -> Unit,
) {
    // The Scaffold's content padding is applied to the column first, so the cards are never drawn
    // under the top bar.
    Scaffold(
        topBar = {
            headerRowComposable(
                data = HeaderComposableModel(
                    title = stringResource(id = R.string.sell_a_product),
                    iconId = R.drawable.ic_arrow_back,
                ),
                onCloseListener = onCloseButtonPressed,
            )
        },
        content = { padding ->
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .paint(
                    painter = painterResource(id = R.drawable.bg_with_dots),
                    contentScale = ContentScale.Crop
                )
                .padding(horizontal = 48.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The first card forwards its tap straight to onAlroliaItemPressed.
                AlroliaItemCardView(onAlroliaItemPressed = onAlroliaItemPressed)
                // Keeps a fixed 26dp gap between the two cards.
                Spacer(modifier = Modifier.height(26.dp))
                // The manual card comes last; its tap goes to onManualItemPressed.
                AlroliaManualCardView(onManualItemPressed = onManualItemPressed)
            }
        }
    )
}

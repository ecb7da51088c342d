/*
 * Shows the shipper info row inside a Surface padded 8dp on every side, using the shared lambda
 * from ComposableSingletonsSelectShipperInfoLabel as its content.
 */
package de.alrolia.shop.view.ui.second_hand.product

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SelectShipperInfoLabel() {
    Surface(modifier = Modifier.padding(8.dp), content = ComposableSingletonsSelectShipperInfoLabel.infoLabelContent)
}

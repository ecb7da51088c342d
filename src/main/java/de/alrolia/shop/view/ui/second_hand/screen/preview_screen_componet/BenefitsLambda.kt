/*
 * Holds a composable lambda that lays out three benefit entries in one evenly spaced row, each
 * entry pairing an icon drawable with a fixed German label.
 */
package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R

/**
 * As a value rather than a function, it can be passed wherever a composable content slot is
 * expected; the row gets 18 dp padding above and 8 dp below.
 */
internal val benefitsLambda: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .padding(top = 18.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        BenefitItem(R.drawable.ic_trophy, "Markenqualität")
        BenefitItem(R.drawable.ic_green_planet, "Sicherer Versand")
        BenefitItem(R.drawable.ic_euro_shield, "Sichere Bezahlung")
    }
}

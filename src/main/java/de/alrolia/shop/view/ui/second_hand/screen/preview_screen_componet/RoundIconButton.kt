/*
 * Draws a white button with fully rounded corners that shows one drawable and reports taps through
 * onButtonClick. By default a tap does nothing.
 */
package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R

@Composable
fun RoundIconButton(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    imageId: Int,
    onButtonClick: () -> Unit = {},
) {
    // RoundedCornerShape(50) rounds each corner by half the shorter side, so a square modifier
    // gives a circle.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(50),
        color = colorResource(id = R.color.white),
        elevation = 0.dp
    ) {
        Box(
            modifier = Modifier.clickable(onClick = { onButtonClick() })
        ) {
            // imageModifier is centred inside the box, and every icon gets the same fixed content
            // description.
            Image(painter = painterResource(imageId),
                contentDescription = "Button image",
                modifier = imageModifier.align(Alignment.Center))
        }
    }

}

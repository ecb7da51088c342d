/*
 * Draws a white full-width header bar with a centred title, a back arrow on the left that calls
 * onClose and a clear label on the right that calls onClearClick. The Box layers all three
 * children in the same area, with the arrow and label drawn above the title.
 */
package de.alrolia.shop.view.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R

@Composable
fun HeaderBar(title: String, onClose: () -> Unit, onClearClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        // The explicit fontSize wins over the style's, so this is h3's ExtraBold nunitoSans at
        // 16sp instead of 24sp.
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 10.dp),
            fontSize = 16.sp,
            style = typography.h3
        )
        Image(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 8.dp)
                .clickable { onClose.invoke() },
            painter = painterResource(id = R.drawable.ic_arrow_back_slim),
            contentDescription = "back arrow"
        )
        // Likewise body1's Normal weight at 16sp rather than 12sp; the label is a string resource,
        // while the arrow's contentDescription is a fixed literal.
        Text(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 10.dp)
                .clickable { onClearClick.invoke() },
            text = stringResource(id = R.string.clear),
            fontSize = 16.sp,
            style = typography.body1
        )
    }
}

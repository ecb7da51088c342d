/*
 * Holds a ready-made composable lambda for the payments screen's withdraw button. Because it is a
 * val inside an object, the same lambda instance is reused rather than rebuilt each time. The
 * lambda runs in the caller's RowScope and lays out a centred inner Row that holds the label and
 * the icon.
 */
package de.alrolia.shop.payments.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

internal object ComposableSingletons {
    // Content of the withdraw button: label followed by an arrow icon
    val withdrawButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label text comes from string resources. Its style is the app's medium typography
            // with colour, size and weight overridden to white, 18 sp and bold, and copy keeps
            // that style's other attributes.
            Text(
                text = stringResource(id = R.string.withdraw),
                style = AppTypography.Medium.copy(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                ),
            )
            // The arrow drawable is tinted white to match the label, and its 7 dp start padding
            // keeps it apart from the text.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right_black_555555),
                contentDescription = "withdraw",
                modifier = Modifier.padding(start = 7.dp),
                tint = Color.White
            )
        }
    }
}

/*
 * Draws the header of the seller account edit screen: a round avatar with one initial, the
 * username beside it, and a note below that marks required fields with an asterisk. The initial
 * comes from the first non-empty value among username, first name and e-mail. The caller passes
 * two functions that turn that initial into color resource IDs, so the avatar's fill and ring
 * colors depend on the letter. The UI state is only read here.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.viewmodel.UserDataState2

/**
 * Both color functions get the same letter and must return color resource IDs, because their
 * results go straight into colorResource; the letter is an empty string when all three fields are
 * empty.
 */
@Composable
fun ModifyMySellerAccountPhotoAndName(
    uiState: UserDataState2.UserDataLoaded,
    getAvatarBackgroundColorFromLetter: (String) -> Int,
    getAvatarStrokeColorFromLetter: (String) -> Int,
) {
    val typography = AppTypography.typography
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The minimum row height of 74dp is slightly more than the 72dp avatar, so the row never
        // clips the circle.
        Row(
            modifier = Modifier
                .heightIn(min = 74.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box stacks the Canvas and the Text and centers both, so the initial sits on top
            // of the circle.
            Box {
                // Avatar initial: username, else first name, else e-mail
                val letter =
                    uiState.username.firstOrNull()?.toString()
                        ?: uiState.firstName.value.firstOrNull()?.toString()
                        ?: uiState.email.value.firstOrNull()?.toString()
                        ?: ""
                // The letter is used exactly as found and is not uppercased: an empty username and
                // a first name starting with "k" give "k".
                val fillColor = colorResource(getAvatarBackgroundColorFromLetter(letter))
                val strokeColor = colorResource(getAvatarStrokeColorFromLetter(letter))
                // Both circles are centered in the 72dp canvas: the fill has radius 32dp, and the
                // ring uses the default radius of half the canvas, 36dp, which leaves a 3dp gap
                // before the ring's 2dp stroke starts at 35dp.
                Canvas(
                    modifier = Modifier
                        .size(72.dp)
                        .align(alignment = Alignment.Center),
                ) {
                    drawCircle(
                        color = fillColor,
                        radius = 32.dp.toPx()
                    )

                    drawCircle(
                        color = strokeColor,
                        style = Stroke(width = 2.dp.toPx())
                    )
                }
                // The Text is declared after the Canvas, so it is drawn on top of both circles.
                Text(
                    letter,
                    color = colorResource(id = R.color.white),
                    style = typography.c,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            Text(text = uiState.username, style = typography.a)
        }
        // The asterisk is added here rather than in the string resource, so it shows in every
        // locale.
        Text(
            text = "* ".plus(stringResource(id = R.string.required_fields)),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            color = colorResource(id = R.color.black_777777),
            style = typography.b.copy(fontSize = 12.sp)
        )
    }
}

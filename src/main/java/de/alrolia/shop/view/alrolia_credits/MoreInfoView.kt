/*
 * Shows a Scaffold whose top bar holds only a close icon, and tapping the icon invokes the
 * caller's callback. The body slot is empty, so the screen is blank below the bar.
 */
package de.alrolia.shop.view.alrolia_credits

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R

@Composable
fun MoreInfoView(onCloseButtonPressed:() ->Unit) {
    // The top-bar Row is aligned to the start, with 17.dp leading padding and 25.dp top padding.
    Scaffold(
            topBar = {
                Row(
                    modifier = Modifier.padding(start = 17.dp, top = 25.dp, bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Modifier order matters here: clickable comes first, so the whole 38.dp box
                    // reacts to taps, while the later 8.dp padding shrinks only the drawn icon to
                    // 22.dp.
                    Image(
                        modifier = Modifier.clickable{
                            onCloseButtonPressed.invoke()
                        }.size(38.dp).padding(8.dp),
                        painter = painterResource(id = R.drawable.x_image),
                        contentDescription = "",
                        )
                }
            },
            content = { }
        )
}

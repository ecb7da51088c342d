/*
 * Three white header bars built with Jetpack Compose, each showing the title from a
 * HeaderComposableModel and an optional icon that calls onCloseListener when tapped. The icon is
 * drawn only when the model's iconId is nonzero, so zero hides it rather than being passed to
 * painterResource. HeaderComposable centres the title and places the icon by the model's
 * iconAlignment. HeaderRowComposable lines up the icon, a bold title and an optional cart button
 * with a count badge in an elevated bar. LeftAlignedHeaderComposable puts the icon and title side
 * by side, and none of them holds state.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun HeaderComposable(
    data: HeaderComposableModel,
    modifier: Modifier = Modifier,
    onCloseListener: () -> Unit
) {
    // Box stacks its children, so the full-width title stays centred whether or not the icon is
    // overlaid on top of it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
    ) {
        Text(
            text = data.title,
            modifier = Modifier
                .padding(vertical = 13.dp)
                .fillMaxWidth(),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            style = AppTypography.typography.h3
        )
        if (data.iconId != 0) {
            // Padding comes before clickable here, so the 18dp horizontal padding sits outside the
            // tap area and only the icon itself reacts.
            Image(
                painterResource(id = data.iconId),
                contentDescription = "close button",
                modifier = Modifier
                    .align(data.iconAlignment)
                    .padding(horizontal = 18.dp)
                    .clickable { onCloseListener() }
                    .sizeIn(minWidth = 18.dp, minHeight = 18.dp)
            )
        }
    }
}

@Composable
fun HeaderRowComposable(
    data: HeaderComposableModel,
    modifier: Modifier = Modifier,
    onBagPress: (() -> Unit)? = null,
    bagCount: Int = 0,
    onCloseListener: () -> Unit = {}
) {
    // The Surface gets a fresh Modifier with a fixed 54dp height and a 9dp shadow, while the
    // caller's modifier goes to the inner Row. A caller therefore cannot change the bar's height
    // or elevation.
    Surface(
        modifier = Modifier.height(54.dp),
        elevation = 9.dp
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            if (data.iconId != 0) {
                // Clickable comes before padding, so the 10dp padding on each side is part of the
                // tap area, unlike the other two headers.
                Image(
                    painterResource(id = data.iconId),
                    contentDescription = "close button",
                    modifier = Modifier
                        .clickable { onCloseListener() }
                        .padding(horizontal = 10.dp)
                        .sizeIn(minWidth = 24.dp, minHeight = 24.dp)
                )
            }
            Text(
                text = data.title,
                modifier = Modifier.padding(vertical = 13.dp),
                fontSize = 18.sp,
                style = AppTypography.typography.h3.copy(fontWeight = FontWeight.Bold),
            )
            // The weighted spacer takes all leftover width, pushing the cart box to the end, inset
            // 16dp by the Row's end padding.
            Spacer(modifier = Modifier.weight(1f))
            // The cart and its badge appear only when onBagPress is non-null. With the null
            // default, nothing is shown whatever bagCount holds.
            onBagPress?.let {
                Box(modifier = Modifier.size(35.dp)) {
                    Image(
                        painterResource(id = R.drawable.ic_cart),
                        contentDescription = "bagIcon",
                        modifier = Modifier
                            .clickable { onBagPress() }
                            .sizeIn(minWidth = 18.dp, minHeight = 18.dp)
                            .align(Alignment.Center),
                        contentScale = ContentScale.Fit
                    )
                    // Round badge with the number of items in the bag
                    if (bagCount > 0) {
                        // The badge is shown only for counts above zero, so zero or negative
                        // counts show no badge. Clip precedes background so the red fill is
                        // circular. The 16dp circle sits at the top-end corner of the 35dp box,
                        // overlapping the cart icon. For example, bagCount 3 draws "3" in 10sp
                        // bold white text.
                        Box(modifier = Modifier
                            .clip(CircleShape)
                            .background(colorResource(R.color.color_red_ed1c24))
                            .size(16.dp)
                            .align(Alignment.TopEnd)
                        ) {
                            Text(
                                text = bagCount.toString(),
                                modifier = Modifier.align(Alignment.Center),
                                textAlign = TextAlign.Center,
                                style = AppTypography.typography.body1.copy(
                                    color = colorResource(R.color.white),
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                    }
                }
            }

        }
    }
}

@Composable
fun LeftAlignedHeaderComposable(
    data: HeaderComposableModel,
    modifier: Modifier = Modifier,
    onCloseListener: () -> Unit
) {
    // With no verticalAlignment, the Row keeps its children at the top edge. The icon's 2dp top
    // padding sets its offset from the title.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.white))
            .padding(vertical = 13.dp),
    ) {
        if (data.iconId != 0) {
            // Padding comes before clickable, so the 16dp start and 10dp end spacing is not
            // tappable.
            Image(
                painterResource(id = data.iconId),
                contentDescription = "close button",
                modifier = Modifier
                    .padding(start = 16.dp, top = 2.dp, end = 10.dp)
                    .clickable { onCloseListener() }
                    .sizeIn(minWidth = 18.dp, minHeight = 18.dp)
            )
        }
        Text(
            text = data.title,
            style = AppTypography.typography.h3.copy(fontSize = 16.sp)
        )
    }
}

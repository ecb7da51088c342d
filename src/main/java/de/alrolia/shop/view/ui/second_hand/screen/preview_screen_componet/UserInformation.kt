/*
 * Shows the seller header of a sell-product screen from a UserDataLoaded state. The header holds a
 * profile image, the display name with a verified badge, and an edit card that appears only when
 * the product data is editable. The outer Row splits the width left after the image between the
 * text Column and the optional card by weight. The card forwards its click to the optional
 * callback.
 */
package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import model.CardItem
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.RoundedCornerCard
import de.alrolia.shop.view.viewmodel.SellProductState.UserDataLoaded as SellUserDataLoaded

/**
 * onEditButtonClick defaults to null. In that case the card still renders for editable products,
 * but the safe call makes its click do nothing.
 */
@Composable
fun UserInformation(
    state: SellUserDataLoaded,
    onEditButtonClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .padding(start = 18.dp, top = 10.dp, end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        UserProfileImage(state.userInfo)
        // This Column takes its full 5f share. Without the card it takes all the remaining width.
        // With the card and, say, 95dp left, it gets 50dp and the card at most 45dp.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(5f, fill = true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // weight(1f, false) caps the name at the row width without forcing it to fill. A
                // long name is cut to one line ending in an ellipsis.
                Text(
                    text = state.userInfo.displayName,
                    modifier = Modifier.weight(1f, false),
                    color = colorResource(id = R.color.main),
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.c
                )
            }

            // The verified badge is shown for every state; no field is checked.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The padding comes after size, so it falls inside the 20dp box and leaves the
                // icon a 14dp-wide drawing area.
                Image(
                    painter = painterResource(id = R.drawable.ic_checkmark_green_small),
                    contentDescription = "green checkmark",
                    modifier = Modifier
                        .size(20.dp)
                        .padding(start = 4.dp, end = 2.dp),
                )
                Text(
                    text = stringResource(R.string.verified),
                    color = colorResource(id = R.color.color_gray_888888),
                    fontSize = 12.sp,
                    style = AppTypography.b.copy(fontWeight = FontWeight.SemiBold)
                )
            }
        }
        // With fill set to false, the card may be narrower than its 4.5f share, and the leftover
        // space is not given back to the Column.
        if (state.productData.editable) {
            RoundedCornerCard(
                Modifier.weight(4.5f, false),
                CardItem(R.drawable.icon_edit, stringResource(R.string.edit_product)),
                onClick = { onEditButtonClick?.invoke() }
            )
        }
    }
}

/*
 * Renders a legal footer whose three links sit in one row and whose privacy settings link sits
 * below them. Each link forwards its click to a caller lambda and carries a matching semantics
 * description and test tag. updateLegalContentVisibility is separate: it takes a scroll delta and
 * shows or hides a given ComposeView based on the RecyclerView's position and size. The composable
 * keeps no state of its own besides remembered interaction sources.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.alrolia.shop.view.utils

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.AutoSizeText
import de.alrolia.shop.view.ui.common.FontSizeRange

@Composable
fun LegalContentComponent(
    isLoginScreen: Boolean = false,
    isProductListing: Boolean = false,
    agbClicked: () -> Unit,
    imprintClicked: () -> Unit,
    privacyPoliceClicked: () -> Unit,
    privacySettingsClicked: () -> Unit
) {
    // The login screen gets grey text and no divider; every other screen gets dark text.
    val textColor = if (isLoginScreen) { colorResource(R.color.gray_3C3C4399) } else { colorResource(R.color.black_434343) }
    val fontSize = 13.sp
    // Modifier.height fixes the column at exactly this size: 200 dp on product listings, otherwise
    // 100 dp.
    val rowMinSize: Dp = if (isProductListing) { 200.dp } else { 100.dp }
    Column(
        modifier = Modifier
            .height(rowMinSize)
            .padding(top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        if (!isLoginScreen) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(R.color.gray_3C3C4399))
                    .padding(4.dp)
            )
        }
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            AutoSizeText(
                text = stringResource(id = R.string.agb),
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 8.dp)
                    .clickable(onClick = agbClicked, indication = rememberRipple(), interactionSource = remember { MutableInteractionSource() })
                    .semantics {
                        // The description and the test tag use the same key, so UI tests can find
                        // the link by either one.
                        contentDescription = "agb"
                    }.testTag("agb"),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AppTypography.typography.body1.copy(color = textColor, fontWeight = FontWeight.SemiBold),
                fontSizeRange = FontSizeRange(8.sp, fontSize)
            )
            AutoSizeText(
                text = stringResource(id = R.string.imprint),
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 8.dp)
                    .clickable(onClick = imprintClicked, indication = rememberRipple(), interactionSource = remember { MutableInteractionSource() })
                    .semantics {
                        contentDescription = "imprint"
                    }.testTag("imprint"),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AppTypography.typography.body1.copy(color = textColor, fontWeight = FontWeight.SemiBold),
                fontSizeRange = FontSizeRange(8.sp, fontSize)
            )
            AutoSizeText(
                text = stringResource(id = R.string.data_protection),
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 8.dp)
                    .clickable(onClick = privacyPoliceClicked, indication = rememberRipple(), interactionSource = remember { MutableInteractionSource() })
                    .semantics {
                        contentDescription = "data_protection"
                    }.testTag("data_protection"),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AppTypography.typography.body1.copy(color = textColor, fontWeight = FontWeight.SemiBold),
                fontSizeRange = FontSizeRange(8.sp, fontSize)
            )
        }
        // Here clickable comes before padding, so the padding counts as part of the touch area,
        // unlike the row links. This link's range starts at 10 sp.
        AutoSizeText(
            text = stringResource(id = R.string.privacy_settings),
            modifier = Modifier
                .clickable(onClick = privacySettingsClicked, indication = rememberRipple(), interactionSource = remember { MutableInteractionSource() })
                .padding(horizontal = 4.dp, vertical = 8.dp)
                .semantics {
                    contentDescription = "privacy_settings"
                }.testTag("privacy_settings"),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = AppTypography.typography.body1.copy(color = textColor, fontWeight = FontWeight.SemiBold),
            fontSizeRange = FontSizeRange(10.sp, fontSize)
        )
    }
}

// Shows the legal footer at the end of the list or for short lists, hides it when scrolling up.
fun updateLegalContentVisibility(dy: Int, recyclerView: RecyclerView, view: ComposeView) {
    // With no layout manager, both counts fall back to 0, which leaves the visibility rule to the
    // dy check alone.
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
    val totalItemCount = layoutManager?.itemCount ?: 0
    // When no item is visible this returns RecyclerView.NO_POSITION (-1), which never equals
    // totalItemCount - 1 while the list has items.
    val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: 0
    // For example, with 20 items, the last visible position at 19 and dy at 5, the footer appears.
    if (dy > 0 && totalItemCount > 0 && totalItemCount - 1 == lastVisibleItem) {
        view.visibility = View.VISIBLE
    }
    // Lists of 1 to 4 items always show the footer and return early, so scrolling up cannot hide
    // it; an empty list falls through to the checks below.
    if (totalItemCount in 1 until 5) {
        view.visibility = View.VISIBLE
        return
    }
    // Only upward scrolls beyond 25 px hide the footer; smaller upward moves, and downward scrolls
    // that stop short of the last item, leave it as it is.
    if (dy < -25) { //scroll up
        view.visibility = View.GONE
    }
}

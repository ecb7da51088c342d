/*
 * Draws a white bordered card with a buyer's name and postal address, a download link, and a
 * four-step numbered guide built from string resources, with a second link between steps two and
 * three. renderShippingDetails holds no state: it reads the ShippingAddress fields, picks one of
 * two step-two texts from shippingType, and passes taps on the two links to the caller's
 * onDownloadClicked and onBuyStampClicked lambdas. Colors, texts and icons all come from Android
 * resources, so it has to run inside a Compose composition where those resources exist.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import de.alrolia.shop.R
import de.alrolia.shop.model.response.my_sales.ShippingAddress
import de.alrolia.shop.view.ui.AppTypography

/**
 * Each address line joins two ShippingAddress fields with a single space and no check, so an empty
 * field leaves a stray space; an empty streetNumber with street "Hauptstraße" shows "Hauptstraße
 * ".
 */
@Composable
fun renderShippingDetails (
    shippingAddress: ShippingAddress,
    shippingType: String,
    onDownloadClicked: () -> Unit,
    onBuyStampClicked: () -> Unit
) {
    // The number in a constant's name does not always match its value, so go by the right-hand
    // side when changing sizes: cornerRadius16 is 10.dp, ic38 is 23.dp and textSize13 is 12.sp.
    val vGap8 = 8.dp
    val vGap12 = 12.dp
    val vGap14 = 14.dp
    val vGap16 = 16.dp
    val hMargin16 = 16.dp
    val cornerRadius16 = 10.dp
    val ic38 = 23.dp
    val textSize13 = 12.sp
    val textSize16 = 16.sp

    // Every non-link text is drawn in this color, and the card border below reads the same
    // resource.
    val gray = colorResource(R.color.black_333333)
    val mainColor: androidx.compose.ui.graphics.Color = colorResource(R.color.main)

    // This stroke only supplies the width and brush passed to border() below; it is not drawn by
    // itself.
    val borderStroke = BorderStroke(
        width = 1.dp,
        color = colorResource(R.color.black_333333)
    )
    val rect = RoundedCornerShape(cornerRadius16)

    // Modifiers apply from outside in: the border goes on the outer edge, then the shadow, then
    // the white rounded background, and padding comes last so that the border and background cover
    // the whole card while the content sits 16dp in from the sides and 12dp from the top and
    // bottom.
    Box(
        modifier = Modifier
            .border(
                width = borderStroke.width, shape = rect,
                brush = borderStroke.brush
            )
            .shadow(10.dp)
            .background(Color.White, rect)
            .padding(
                        horizontal = hMargin16,
                        vertical = vGap12,)
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The padding is applied inside the fixed 23dp size, so the icon draws 19dp wide
                // with a 4dp gap before the heading.
                Image(
                    painter = painterResource(R.drawable.ic_email),
                    contentDescription = "",
                    modifier = Modifier.size(ic38).padding(end = 4.dp),
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = stringResource(R.string.buyer_address_details),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTypography.typography.body1.copy(color = gray, fontSize = textSize16, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start)
                )
            }

            Text(
                text = shippingAddress.firstName + " " + shippingAddress.lastName,
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                style = AppTypography.typography.body1.copy(color = gray, fontSize = textSize16, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
            )

            Text(
                text = shippingAddress.street + " " + shippingAddress.streetNumber,
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                style = AppTypography.typography.body1.copy(color = gray, fontSize = textSize16, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
            )

            Text(
                text = shippingAddress.postCode + " " + shippingAddress.city,
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                style = AppTypography.typography.body1.copy(color = gray, fontSize = textSize16, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
            )

            // clickable comes after the top padding, so the 14dp gap above the link is not part of
            // the tap area; only the text and icon react.
            Row(
                modifier = Modifier
                    .padding(top = vGap14)
                    .clickable { onDownloadClicked() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.download),
                    modifier = Modifier
                        .padding(end = 4.dp),
                    style = AppTypography.typography.body1.copy(color = mainColor, fontSize = textSize16, fontWeight = FontWeight.Medium)
                )
                // The tint matches the link text color, so the arrow changes along with the main
                // color resource.
                Image(
                    painter = painterResource(R.drawable.ic_download), contentDescription = "Arrow",
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(mainColor)
                )
            }

            // Step numbers are literal prefixes put before the localized string, so they stay "1."
            // to "4." in every language and must be renumbered by hand if a step is added or
            // moved.
            Text(
                text = "1. " + stringResource(R.string.pack_your_order),
                modifier = Modifier.fillMaxWidth().padding(top = vGap16, bottom = 4.dp),
                style = AppTypography.typography.body1.copy(color = gray, fontSize = textSize16, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start)
            )
            Text(
                text = stringResource(R.string.dp_text_1),
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                style = AppTypography.typography.body1.copy(color = gray, fontSize = textSize16, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
            )
            Text(
                text = "2. " + stringResource(R.string.address_it_buy_stamp),
                modifier = Modifier.fillMaxWidth().padding(top = vGap16),
                style = AppTypography.typography.body1.copy(color = gray, fontSize = textSize16, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start)
            )
            // contains is case-sensitive and matches anywhere in the string, so "Maxibrief" or
            // "Maxibrief national" selects the Maxibrief text, while "maxibrief", an empty string
            // or any other value falls back to the Großbrief text.
            Text(
                text = if (shippingType.contains("Maxibrief")) stringResource(R.string.dp_text_2_maxibrief) else stringResource(R.string.dp_text_2_grosbrief),
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.typography.body1.copy(color = gray, fontSize = textSize16, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
            )

            // This link is built the same way as the download link, with the padding placed before
            // clickable so the gap above it is not part of the tap area.
            Row(
                modifier = Modifier
                    .padding(top = vGap14)
                    .clickable { onBuyStampClicked() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.buy_stamp_online),
                    style = AppTypography.typography.body1.copy(color = mainColor, fontSize = textSize16, fontWeight = FontWeight.Medium)
                )
                Image(
                    painter = painterResource(R.drawable.ic_next_arrow), contentDescription = "Arrow",
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(mainColor)
                )
            }

            Text(
                text = "3. " + stringResource(R.string.drop_off_your_envelope),
                modifier = Modifier.fillMaxWidth().padding(top = vGap16),
                style = AppTypography.typography.body1.copy(color = gray, fontSize = textSize16, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start)
            )
            Text(
                text = stringResource(R.string.dp_text_3),
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.typography.body1.copy(color = gray, fontSize = textSize16, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
            )
            // Top alignment keeps the warning icon level with the first line when the text wraps,
            // and spacedBy puts 8dp between the icon and the text.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(vGap8),
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_circle_warning),
                    contentDescription = "warning"
                )
                // This note uses the 12sp size with the default weight, so it reads as smaller
                // than the 16sp body text.
                Text(
                    text = stringResource(R.string.dp_warning_info),
                    style = AppTypography.typography.body1.copy(color = gray, fontSize = textSize13)
                )
            }

            // The last step has only the 16dp top gap and no bottom padding, so the card's 12dp
            // inner padding is the only space below its text.
            Text(
                text = "4. " + stringResource(R.string.get_your_money),
                modifier = Modifier.fillMaxWidth().padding(top = vGap16),
                style = AppTypography.typography.body1.copy(color = gray, fontSize = textSize16, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start)
            )
            Text(
                text = stringResource(R.string.dp_text_4),
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.typography.body1.copy(color = gray, fontSize = textSize16, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
            )
        }
    }
}

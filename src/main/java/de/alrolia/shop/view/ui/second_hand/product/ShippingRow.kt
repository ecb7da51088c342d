/*
 * Renders shipping options for a second-hand listing as Compose rows. Each row shows the option's
 * name, size and weight details and bullet lines on the left, and its price, optionally with a
 * carrier logo, on the right. SelectableShippingOption draws a clickable card whose colors follow
 * isSelected, while ShippingOptionRow always shows a ShippingOption in the selected style. Both
 * pass the left side to ShippingOptionDescription and the right side to ShippingOptionPriceLabel.
 * ShippingOptionRowWithHeader adds a caption above the row, and ShippingRow adds a link below it
 * that navigates with the options model and the current choice; nothing here holds state.
 */
package de.alrolia.shop.view.ui.second_hand.product

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import de.alrolia.shop.R
import de.alrolia.shop.model.response.product.AdditionalInfo
import de.alrolia.shop.model.response.product.ShippingOptionsData
import de.alrolia.shop.model.utils.getCarrierLogoRes
import de.alrolia.shop.view.fragment.ActionSecondHandResellToSelectShipper
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.viewmodel.ShippingOption
import de.alrolia.shop.view.viewmodel.ShippingOptionsModel

@Composable
fun FormatAdditionalInfoForShipping(originalText: String) {
    Row(
        modifier = Modifier
    ) {

        // The prefix test is case-sensitive, so a line starting with "Keine" gets the red cross
        // icon, while "keine …" or any other text gets the checkmark.
        val icon = when (originalText.startsWith("Keine", ignoreCase = false)) {
            true -> R.drawable.ic_close_red
            false -> R.drawable.ic_checkmark
        }

        // The 3dp top padding sits the icon lower, next to the first line of the text.
        Image(modifier = Modifier.padding(top = 3.dp), painter = painterResource(id = icon), contentDescription = "shipping_description")
        Text(
            text = originalText,
            modifier = Modifier.padding(start = 8.dp),
            style = AppTypography.typography.i.copy(fontWeight = FontWeight.Normal),
            color = colorResource(id = R.color.black_333333),
            fontSize = 16.sp
        )
    }
}

@Composable
fun SelectableShippingOption(
    isSelected: Boolean,
    shippingOptionsData: ShippingOptionsData,
    onOptionClicked: () -> Unit
) {
    // The whole card is the click target. It turns the main_e0f2d1 background with a main-colored
    // border when selected, and is white with a gray border otherwise.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onOptionClicked() },
        shape = RoundedCornerShape(0.dp),
        backgroundColor = colorResource(id = if (!isSelected) R.color.white else R.color.main_e0f2d1),
        border = BorderStroke(
            1.dp,
            colorResource(id = if (isSelected) R.color.main else R.color.color_gray_bfbfbf)
        ),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Weights 80 and 20 split the row width in a 4:1 ratio, so a 400dp row gives 320dp to
            // the description and 80dp to the price column.
            Card(
                modifier = Modifier.weight(80f),
                shape = RoundedCornerShape(topEnd = 0.dp, bottomEnd = 0.dp),
                backgroundColor = colorResource(id = if (!isSelected) R.color.white else R.color.main_f0ffe4),
                border = BorderStroke(
                    1.dp,
                    colorResource(id = if (isSelected) R.color.main else R.color.color_gray_bfbfbf)
                ),
                elevation = 0.dp
            ) {
                Row {
                    // onClick is null, so the radio button does not handle taps itself; a tap
                    // reaches onOptionClicked through the outer card's clickable.
                    RadioButton(
                        selected = isSelected,
                        onClick = null,
                        modifier = Modifier.padding(start = 13.dp, top = 16.dp),
                        colors = RadioButtonDefaults.colors(selectedColor = colorResource(id = R.color.main))
                    )
                    ShippingOptionDescription(
                        shippingOptionsData.name,
                        shippingOptionsData.additionalInfo,
                        shippingOptionsData.getInfoText()
                    )
                }
            }
            Column(
                modifier = Modifier.weight(20f),
                horizontalAlignment = Alignment.Start
            ) {
                // The price is drawn only when getCarrierLogoRes returns a non-null resource, so
                // an option whose carrier maps to no logo shows no price here.
                val imageResource = shippingOptionsData.carrier.getCarrierLogoRes()
                if (imageResource != null) {
                    // selectShipperMode is true here, so ShippingOptionPriceLabel shows only the
                    // price text and never the logo, even though a logo resource was found.
                    ShippingOptionPriceLabel(
                        true,
                        shippingOptionsData.price.getPriceLabel(),
                        imageResource,
                        shippingOptionsData.carrier == "dp" || shippingOptionsData.carrier == "deutsche post"
                    )
                }
            }
        }
    }
}

@Composable
fun ShippingDescriptionSize(additionalInfo: List<AdditionalInfo>, name: String) {
    // first() throws on an empty list, so callers must pass a non-empty list;
    // ShippingOptionDescription checks this before calling. Only the first AdditionalInfo is read,
    // and nothing is drawn when its size is empty.
    if (additionalInfo.first().size.isNotEmpty()) {
        // Only the "Maße: " label is bold. The size value follows in the normal weight of the Text
        // style.
        val text = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append("Maße: ")
            }
            append(additionalInfo.first().size)
        }
        val typography = AppTypography.typography
        Text(
            text = text,
            modifier = Modifier.padding(top = 8.dp),
            style = typography.i.copy(fontWeight = FontWeight.Normal),
            color = colorResource(id = R.color.black_333333),
            fontSize = 14.sp
        )
        // The extra note "Umschläge oder Versandboxen bis zu DIN B4" appears only when the name is
        // exactly one of these two strings. Any other spelling or casing skips it.
        if (name == "Großbrief + Prio" || name == "Maxibrief + Prio") {
            Text(
                text = "Umschläge oder Versandboxen bis zu DIN B4",
                style = typography.i.copy(fontWeight = FontWeight.Medium),
                color = colorResource(id = R.color.black_333333),
                fontSize = 12.sp
            )
        }
    }
}

@Composable
fun ShippingDescriptionWeight(modifier: Modifier = Modifier, additionalInfo: List<AdditionalInfo>) {
    // Like ShippingDescriptionSize, this needs a non-empty list because of first(), and it draws
    // nothing when the first entry's weight is empty.
    if (additionalInfo.first().weight.isNotEmpty()) {
        val text = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append("Gewicht: ")
            }
            append(additionalInfo.first().weight)
        }
        // The caller's modifier is used as given. ShippingOptionDescription passes an 8dp top
        // padding to space this line below the size line.
        Text(
            text = text,
            modifier = modifier,
            style = AppTypography.typography.i.copy(fontWeight = FontWeight.Normal),
            color = colorResource(id = R.color.black_333333),
            fontSize = 14.sp
        )
    }
}

@Composable
fun ShippingOptionDescription(name: String, additionalInfo: List<AdditionalInfo>, infoText: Int?) {
    Column(modifier = Modifier.padding(start = 20.dp, top = 16.dp)) {
        Text(
            text = name,
            style = AppTypography.typography.c,
            color = colorResource(id = R.color.black_333333),
            fontSize = 16.sp
        )
        // This guard protects the first() calls in the two helpers below from an empty list.
        if (additionalInfo.isNotEmpty()) {
            ShippingDescriptionSize(additionalInfo, name)
            ShippingDescriptionWeight(Modifier.padding(top = 8.dp), additionalInfo)
        }
        Column(modifier = Modifier.padding(top = 6.dp, bottom = 8.dp)) {
            // firstOrNull and the safe call on list make this draw nothing for an empty
            // additionalInfo or a null list. Lines come only from the first AdditionalInfo, each
            // passed to FormatAdditionalInfoForShipping.
            additionalInfo.firstOrNull()?.list?.forEach { line ->
                FormatAdditionalInfoForShipping(line)
            }
        }
        // infoText is a string resource id. ShippingOptionRow passes null unless
        // isSellerRelatedPage is set, and SelectableShippingOption passes whatever getInfoText
        // returns.
        if (infoText != null) {
            Text(
                text = stringResource(id = infoText),
                modifier = Modifier.padding(end = 4.dp, bottom = 8.dp),
                style = AppTypography.typography.c.copy(fontWeight = FontWeight.SemiBold),
                color = colorResource(id = R.color.color_gray_888888),
                fontSize = 12.sp
            )
        }
    }
}

@Composable
fun ShippingOptionPriceLabel(
    selectShipperMode: Boolean = false,
    price: String,
    imageResource: Int?,
    isDeutschePost: Boolean = false
) {
    // The price Text and the logo Card are placed directly in the caller's layout; the Column
    // around each call stacks them vertically.
    Text(
        text = price,
        modifier = Modifier.padding(top = 16.dp, bottom = 6.dp),
        style = AppTypography.typography.c,
        color = colorResource(id = R.color.black_333333),
        fontSize = 16.sp
    )
    // The carrier logo is only shown outside of the shipper selection
    if (!selectShipperMode && imageResource != null) {
        Card {
            // Padding comes before width and height, so the image content is 50×30dp and the
            // bordered, colored box is 56×38dp (3dp on each side, 8dp at the bottom). The
            // background is color_yellow_DP when isDeutschePost is set and white otherwise.
            Image(
                painter = painterResource(id = imageResource),
                contentDescription = "company logo",
                modifier = Modifier
                    .border(BorderStroke(1.dp, colorResource(id = R.color.color_gray_bfbfbf)))
                    .background(colorResource(id = if (isDeutschePost) R.color.color_yellow_DP else R.color.white))
                    .padding(start = 3.dp, end = 3.dp, bottom = 8.dp)
                    .width(50.dp)
                    .height(30.dp)
            )
        }
    }
}

@Composable
fun ShippingOptionRow(
    modifier: Modifier = Modifier,
    selectedShippingOption: ShippingOption,
    isSellerRelatedPage: Boolean
) {
    // The colors are fixed to the selected style of SelectableShippingOption, because this row
    // always shows an option that is already chosen.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(0.dp),
        backgroundColor = colorResource(id = R.color.main_e0f2d1),
        border = BorderStroke(1.dp, colorResource(id = R.color.main)),
        elevation = 0.dp
    ) {
        val hasAdditionalInfo = selectedShippingOption.additionalInfo.isNotEmpty()
        // Without additional info, the row is held to its children's minimum intrinsic height.
        // With additional info, the row has no height constraint and takes the height of its
        // content.
        Row(
            modifier = if (hasAdditionalInfo) Modifier else Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The 70:30 weights give the description 70% and the price 30% of the row. For
            // example, a 300dp row splits into 210dp and 90dp.
            Column(
                modifier = Modifier
                    .weight(70f)
                    .background(colorResource(id = R.color.main_f0ffe4))
                    .border(BorderStroke(1.dp, colorResource(id = R.color.main)))
            ) {
                ShippingOptionDescription(
                    selectedShippingOption.name,
                    selectedShippingOption.additionalInfo,
                    if (isSellerRelatedPage) selectedShippingOption.infoText else null
                )
            }
            Column(
                modifier = Modifier
                    .weight(30f)
                    .padding(bottom = 8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                ShippingOptionPriceLabel(
                    false,
                    selectedShippingOption.priceLabel + selectedShippingOption.currency,
                    selectedShippingOption.carrier.getCarrierLogoRes(),
                    selectedShippingOption.carrier == "dp" || selectedShippingOption.carrier == "deutsche post"
                )
            }
        }
    }
}

@Composable
fun ShippingOptionRowWithHeader(
    modifier: Modifier = Modifier,
    rowModifier: Modifier = Modifier,
    icon: Int? = null,
    text: String = stringResource(id = R.string.i_will_ship_this_item_using),
    selectedShippingOption: ShippingOption,
    isSellerRelatedPage: Boolean = false,
    onIconClick: () -> Unit = {}
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = text,
                style = AppTypography.typography.c,
                color = colorResource(id = R.color.black_333333),
                fontSize = 14.sp
            )
            // The information icon and its click handler exist only when an icon resource is
            // given. The default onIconClick does nothing.
            if (icon != null) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "information icon",
                    modifier = Modifier
                        .size(12.dp)
                        .clickable { onIconClick() }
                )
            }
        }
        // rowModifier goes to the card itself, while modifier applies to the whole header and row
        // column.
        ShippingOptionRow(rowModifier, selectedShippingOption, isSellerRelatedPage)
    }
}

@Composable
fun ShippingRow(
    modifier: Modifier = Modifier,
    navController: NavController,
    selectedShippingOption: ShippingOption,
    shippingOptionsModel: ShippingOptionsModel,
    isSellerRelatedPage: Boolean = false
) {
    // modifier reaches only the header block. The link below is a sibling in the caller's layout
    // and keeps its own fixed padding.
    ShippingOptionRowWithHeader(
        modifier = modifier,
        selectedShippingOption = selectedShippingOption,
        isSellerRelatedPage = isSellerRelatedPage
    )
    Text(
        text = stringResource(id = R.string.change_shipping_option),
        modifier = Modifier
            .padding(start = 11.dp, top = 12.dp)
            .clickable {
                // Both the options model and the currently selected option go into the navigation
                // action, so the shipper selection receives the full option list and the current
                // choice.
                navController.navigate(
                    ActionSecondHandResellToSelectShipper(shippingOptionsModel, selectedShippingOption)
                )
            },
        style = AppTypography.secondaryTypography.i,
        color = colorResource(id = R.color.main),
        fontSize = 14.sp
    )
}

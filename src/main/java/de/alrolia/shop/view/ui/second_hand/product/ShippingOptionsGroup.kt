/*
 * Renders a shipping picker as one bordered card per carrier, each holding a carrier header and
 * that carrier's selectable options. ShippingOptionsGroup keeps its own selection state (option id
 * and carrier key), seeded once from the passed selection, and on each tap updates that state and
 * pushes a ShippingOption built from the tapped data into the view model. ShippingProvider draws
 * the header: a capitalised carrier name coloured by selection, an optional logo on a
 * carrier-specific background, and an optional printer hint row.
 */
package de.alrolia.shop.view.ui.second_hand.product

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.model.response.product.ShippingOptionsData
import de.alrolia.shop.model.utils.getCarrierLogoRes
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.viewmodel.SecondHandSelectShipperViewModel
import de.alrolia.shop.view.viewmodel.ShippingOption

/**
 * The map is keyed by carrier code, and each key's list holds that carrier's options; cards follow
 * the map's iteration order.
 */
@Composable
fun ShippingOptionsGroup(
    shippingOptions: Map<String, List<ShippingOptionsData>>,
    selectedShippingOption: ShippingOption?,
    viewModel: SecondHandSelectShipperViewModel,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // remember has no keys, so these states take the passed selection only on first
        // composition; a later change to selectedShippingOption does not reset them, and taps
        // change them instead.
        val selectedShippingOptionState = remember { mutableStateOf(selectedShippingOption?.id) }
        val selectedShippingProvider = remember { mutableStateOf(selectedShippingOption?.carrier) }


        // These lambdas read the state inside child composition, so a change to either value
        // recomposes the card headers and option rows that depend on it.
        val isSelectedItem: (String) -> Boolean = { id -> selectedShippingOptionState.value == id }
        val isSelectedProvider: (String) -> Boolean = { id -> selectedShippingProvider.value == id }
        // Option id and carrier are set together so the highlighted header always matches the card
        // of the highlighted option.
        val onChangeState: (String, String) -> Unit = { provider, id ->
            selectedShippingOptionState.value = id
            selectedShippingProvider.value = provider
        }

        // Each map entry becomes one card; an entry with an empty list still gets a card with its
        // header, but no option rows.
        shippingOptions.entries.forEach {
            Surface(
                modifier = Modifier.padding(7.dp),
                color = Color.LightGray,
                border = BorderStroke(width = 1.dp, color = colorResource(id = R.color.color_gray_bfbfbf)),
                elevation = 0.dp
            ) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // The display name comes from the first option's carrierName and falls back to
                    // the raw map key when the list is empty. The printer icon and hint text are
                    // matched on the lower-cased key, so "Hermes" and "hermes" both pick the
                    // Hermes resources; any other carrier gets null for both and an empty hint
                    // row.
                    ShippingProvider(
                        it.value.firstOrNull()?.carrierName ?: it.key,
                        isSelectedProvider(it.key),
                        it.key.getCarrierLogoRes(),
                        when (it.key.lowercase()) {
                            "hermes" -> R.drawable.cut_printer
                            "dp" -> R.drawable.printer
                            else -> null
                        }, when (it.key.lowercase()) {
                            "hermes" -> R.string.hermes_printer_text
                            "dp" -> R.string.dp_printer_text
                            else -> null
                        }
                    )


                    // getValue cannot throw here because the key comes from iterating the same
                    // map.
                    shippingOptions.getValue(it.key).forEach { shippingOption ->
                        SelectableShippingOption(
                            selectedShippingOption != null && isSelectedItem(shippingOption.id),
                            shippingOption
                        ) {
                            // The map key, not the option's own carrier field, is stored as the
                            // selected provider, because isSelectedProvider compares against map
                            // keys.
                            onChangeState(it.key, shippingOption.id)

                            // The view model receives a fresh ShippingOption copied field by field
                            // from the tapped option, with price split into amount and currency.
                            viewModel.selectedShippingOption.value = ShippingOption(
                                id = shippingOption.id,
                                name = shippingOption.name,
                                dimensionsDescription = shippingOption.getDescription(),
                                price = shippingOption.price.amount,
                                currency = shippingOption.price.currency,
                                carrier = shippingOption.carrier,
                                carrierName = shippingOption.carrierName,
                                additionalInfo = shippingOption.additionalInfo,
                                infoText = shippingOption.getInfoText()
                            )
                        }
                    }


                }
            }
        }
    }
}

/**
 * Carrier header for one card; carrierLogo, printerImage and printerText are drawable or string
 * resource ids, and each null one leaves its element out.
 */
@Composable
fun ShippingProvider(text: String, isChecked: Boolean, carrierLogo: Int?, printerImage: Int?, printerText: Int?) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 10.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Upper-case the first occurrence of the leading character
            val c = text.first()
            // Only the first character is upper-cased and the rest is kept, e.g. "dp" becomes "Dp"
            // and "hermes" becomes "Hermes".
            val title = text.indexOf(c, ignoreCase = false).let { index ->
                if (index >= 0) {
                    text.replaceRange(
                        startIndex = index,
                        endIndex = index + 1,
                        replacement = c.uppercaseChar().toString()
                    )
                } else {
                    text
                }
            }


            Text(
                text = title,
                color = colorResource(id = if (isChecked) R.color.main else R.color.black_333333),
                style = AppTypography.typography.j
            )




            // The weighted spacer takes the leftover row width, pushing the logo to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))

            if (carrierLogo != null) {

                // Modifier order matters: the outer padding sits outside the background and
                // border, while the inner 3 dp padding sits inside them, around the 50 by 30 dp
                // logo.
                val imageModifier = Modifier
                    .padding(top = 4.dp,end = 32.dp)
                    .background(
                        color = if (carrierLogo == R.drawable.deutsche_post) {
                            // Only the Deutsche Post logo gets the yellow background; every other
                            // logo is drawn on green.
                            colorResource(id = R.color.color_yellow_DP)
                        } else {
                            Color.Green

                        }
                    )
                    .border(
                        border = BorderStroke(width = 1.dp, color = colorResource(id = R.color.color_gray_bfbfbf)),
                        shape = RectangleShape
                    )
                    .padding(horizontal = 3.dp)
                    .width(50.dp)
                    .height(30.dp)


                Image(
                    painter = painterResource(carrierLogo),
                    contentDescription = "company logo",
                    modifier = imageModifier
                )
            }
        }


        // The 85 dp end padding narrows the row so the hint text wraps before the area under the
        // logo.
        Row(
            modifier = Modifier.padding(end = 85.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            printerImage?.let {
                Image(
                    painter = painterResource(printerImage),
                    contentDescription = "printer",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.size(20.dp)
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The string is resolved only when an id is given, so carriers without a hint add no
            // text node.
            printerText?.let {
                val text = stringResource(id = printerText)
                Text(
                    text = text,
                    color = colorResource(id = R.color.black_333333),
                    style = AppTypography.typography.j.copy(fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                )
            }
        }
    }
}

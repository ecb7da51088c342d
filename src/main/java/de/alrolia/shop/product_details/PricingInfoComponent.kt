/*
 * Draws a product's price block from a ProductDetailsStandardState and reports delivery texts and
 * taps through the caller's lambdas. A discounted price adds a retail price row above the sales
 * price and highlights the sales price. An optional price-per-gram line follows. The delivery cost
 * state is turned into an AnnotatedString whose last word can be tapped. The free-shipping
 * callbacks run during composition, so they fire again on each recomposition of those branches.
 */
package de.alrolia.shop.product_details

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.use_cases.PriceState
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun PricingInfoComponent(
    productDetailsStandardState: ProductDetailsState.ProductDetailsStandardState,
    showFreeShippingText: (String) -> Unit,
    showRetailPriceAlertDialog: () -> Unit,
    deliveryCostClicked: (ProductDetailsState.DeliveryCostState.NotFreeDeliveryCostState) -> Unit,
    isPolishLanguage: Boolean
) {
    // With no price state nothing is drawn at all, not even the delivery text, because the
    // function returns before the Column.
    val priceState = productDetailsStandardState.priceState ?: return
    val textStyles = AppTypography.typography

    Column(
        Modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = if (isPolishLanguage) Alignment.Start else Alignment.End
    ) {
        // Set only while the discounted branch is composed; it picks the main colour for the sales
        // price below.
        var isDiscountPriceApplied = false
        if (priceState is PriceState.DiscountedPriceState) {
            isDiscountPriceApplied = true
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    priceState.retailPrice,
                    textAlign = TextAlign.Center,
                    style = textStyles.i.copy(
                        color = colorResource(if (isPolishLanguage) R.color.black_333333 else R.color.black_777777),
                        fontSize = if (isPolishLanguage) 14.sp else 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
                if (isPolishLanguage) {
                    // The icon exists only in Polish mode, and tapping it hands control to
                    // showRetailPriceAlertDialog.
                    Image(painter = painterResource(id = R.drawable.ic_circle_help),
                        contentDescription = "",
                        modifier = Modifier.clickable { showRetailPriceAlertDialog.invoke() }
                    )
                }
            }
        }

        Text(
            priceState.salesPrice,
            textAlign = TextAlign.End,
            style = textStyles.b.copy(
                color = colorResource(if (isDiscountPriceApplied) R.color.main else R.color.black_333333),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            ),
        )

        productDetailsStandardState.pricePerGramState.apply {
            // The price-per-gram line is left out when its string is empty.
            if (pricePerGramPrice.isNotEmpty()) {
                Text(
                    text = pricePerGramPrice,
                    textAlign = TextAlign.Center,
                    style = textStyles.i.copy(
                        color = colorResource(R.color.black_777777),
                        fontWeight = FontWeight.Normal
                    ),
                )
            }
        }

        // The same tag is written on the annotation and checked in onClick, so the two must match
        // for a tap to be recognised.
        val tagDelivery = "DELIVERY_TAG"
        val deliveryCostText = when (val deliveryCost = productDetailsStandardState.deliveryCostState) {
            is ProductDetailsState.DeliveryCostState.NoDeliveryCostState -> {
                // Empty text makes the isNotEmpty check below skip the delivery line.
                AnnotatedString("")
            }

            is ProductDetailsState.DeliveryCostState.FreeDeliveryCostState -> {
                val shippingFreeText = stringResource(id = R.string.free_shipping_text)
                // The free-shipping text is reported every time this branch recomposes, not just
                // once.
                showFreeShippingText.invoke(shippingFreeText)
                AnnotatedString(stringResource(id = deliveryCost.shippingTextId))
            }

            is ProductDetailsState.DeliveryCostState.NotFreeDeliveryCostState -> {
                if (deliveryCost.isMarketplace) {
                    // Only marketplace offers report the country-specific free-shipping text;
                    // other offers that charge for delivery report nothing.
                    showFreeShippingText.invoke(stringResource(id = R.string.free_shipping_country_text))
                }
                val deliveryCostText = stringResource(id = deliveryCost.shippingTextId)
                // With the words "A B C", the prefix "A B " stays plain and "C" is underlined. A
                // single word yields only the underlined part. An empty resource splits to [""],
                // which leaves empty text and so no delivery line.
                val words = deliveryCostText.split(Regex(" ")).toTypedArray()
                // Only the last word is styled and carries the clickable annotation
                buildAnnotatedString {
                    if (words.size > 1) append(words.dropLast(1).joinToString(" ") + " ")
                    withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                        // The annotation is not popped, so it runs to the end of the text, which
                        // here is exactly the last word.
                        pushStringAnnotation(
                            tag = tagDelivery,
                            annotation = words.last()
                        )
                        append(words.last())
                    }
                }
            }
        }

        // Second-hand items never show the delivery line, although the free-shipping callbacks
        // above have already run for them.
        if (deliveryCostText.isNotEmpty() && productDetailsStandardState.secondHandState == null) {
            ClickableText(
                text = deliveryCostText,
                style = textStyles.i.copy(
                    color = colorResource(R.color.black_777777),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End
                ),
                onClick = { offset ->
                    deliveryCostText.getStringAnnotations(
                        start = offset,
                        end = offset
                    ).firstOrNull()?.let {
                        if (it.tag == tagDelivery) {
                            // The state is read again because the deliveryCost from the when is
                            // out of scope here. Only the not-free case builds the tagged word.
                            val deliveryCost = productDetailsStandardState.deliveryCostState
                            if (deliveryCost is ProductDetailsState.DeliveryCostState.NotFreeDeliveryCostState) {
                                deliveryCostClicked(deliveryCost)
                            }
                        }
                    }
                }
            )
        }
    }
}

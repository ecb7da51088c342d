/*
 * Shows an expandable card whose body is shipping-steps text with each step label in bold,
 * followed by a button that sets the card's flag back to false. The flag lives in this composable:
 * the card gets it as initialExpanded and writes it through onClicked, so the card's click
 * callback and the bottom button change the same state.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.ExpandableCardExternalControl
import de.alrolia.shop.view.ui.common.ScrollToTopButton

@Composable
internal fun ShippingStepsBox() {
    // The value and its setter are split apart so the setter can be passed straight to onClicked
    // and also called from the button. The flag starts as false.
    val (boxState, setBoxState) = remember { mutableStateOf(false) }

    ExpandableCardExternalControl(
        modifier = Modifier.padding(top = 16.dp),
        initialExpanded = boxState,
        title = R.string.sales_faq,
        onClicked = setBoxState
    ) {
        Divider(Modifier.padding(start = 16.dp, end = 16.dp))

        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The pattern matches exactly one digit, so a label like "Schritt 10:" stays plain. If
            // nothing matches, the loop never runs and the whole text is appended unstyled.
            val shippingSteps = stringResource(R.string.shipping_steps)
            Text(
                text = buildAnnotatedString {
                    // lastEnd holds the index just past the previous match. Example: in "Schritt
                    // 1: A. Schritt 2: B." the first match is 0..9, so an empty plain part is
                    // appended and then bold "Schritt 1:". lastEnd becomes 10, the next match
                    // starts at 14, so " A. " stays plain, and " B." is appended after the loop.
                    var lastEnd = 0
                    """Schritt \d:""".toRegex().findAll(shippingSteps)
                        .forEach { matchResult ->
                            // append text before the match
                            append(shippingSteps.substring(lastEnd, matchResult.range.first))

                            // append highlighted match
                            withStyle(
                                SpanStyle(
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append(shippingSteps.substring(matchResult.range))
                            }

                            // range.last is inclusive, hence the +1 to resume right after the
                            // colon.
                            lastEnd = matchResult.range.last + 1
                        }

                    // append remaining text after the last match
                    append(shippingSteps.substring(lastEnd))
                },
                style = AppTypography.typography.body1.copy(
                    color = colorResource(R.color.black_333333),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )

            ScrollToTopButton(
                marginTop = 35.dp,
                shape = RoundedCornerShape(4.dp),
                onClick = { setBoxState(false) }
            ) {
                Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null)
            }
        }
    }
}

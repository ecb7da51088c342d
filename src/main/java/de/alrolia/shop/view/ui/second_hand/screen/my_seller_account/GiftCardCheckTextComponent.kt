/*
 * Builds one sentence from four string resources, with the second part in bold and the fourth
 * underlined, and shows it as clickable text. Only a tap on the fourth part calls
 * onOpenPayoutInfoDialog. That part carries a "readMore" string annotation, and the click handler
 * looks up annotations at the tapped character offset.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun GiftCardCheckTextComponent(
    onOpenPayoutInfoDialog: () -> Unit,
) {
    val text = buildAnnotatedString {
        // Spaces are added here and around the third part, so each resource is joined with single
        // separators.
        append("${stringResource(id = R.string.gift_card_checkmark_first)} ")
        withStyle(
            style = SpanStyle(
                color = colorResource(id = R.color.black_333333),
                fontWeight = FontWeight.Bold
            )
        ) {
            append(stringResource(id = R.string.gift_card_checkmark_second))
        }
        append(" ${stringResource(id = R.string.gift_card_checkmark_third)} ")
        withStyle(
            style = SpanStyle(
                color = colorResource(id = R.color.black_333333),
                textDecoration = TextDecoration.Underline
            )
        ) {
            // The annotation is pushed but not popped, so it runs to the end of the text. Because
            // the fourth part is appended last, it covers exactly that part.
            pushStringAnnotation(tag = "readMore", annotation = stringResource(id = R.string.gift_card_checkmark_fourth))
            append(stringResource(id = R.string.gift_card_checkmark_fourth))
        }
    }
    val settings = AppTypography.smallTypography.copy(
        color = colorResource(id = R.color.black_333333),
        lineHeight = 21.sp,
        textAlign = TextAlign.Start
    )
    ClickableText(
        text = text,
        style = settings,
        onClick = { offset ->
            text.getStringAnnotations(offset, offset).firstOrNull()?.let {
                if (it.tag == "readMore") {
                    onOpenPayoutInfoDialog()
                }
            }
        }
    )
}

/*
 * Builds a payout-dialog sentence from four string resources and tags the second and fourth pieces
 * with string annotations so that taps on them can be told apart. The click handler finds the
 * annotation at the tapped character offset and passes the matching link resource text to
 * onLinkClicked, not the words shown on screen.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun PayoutDialogTextComponent(onLinkClicked: (String) -> Unit) {
    // These are resolved here so the click lambda can pass these link strings instead of the
    // displayed words stored as annotation values.
    val alroliaCondition = stringResource(R.string.gift_card_dialog_card_link)
    val sellerCondition = stringResource(R.string.gift_card_dialog_seller_link)
    val annotatedString = buildAnnotatedString {
        append("${stringResource(R.string.gift_card_dialog_first)} ")
        withStyle(
            style = SpanStyle(
                color = colorResource(id = R.color.black_333333),
                textDecoration = TextDecoration.None
            )
        ) {
            // The click handler checks only the tag, never the annotation value, so this tag must
            // match the string compared there.
            pushStringAnnotation(
                tag = "alroliaCondition", annotation = stringResource(R.string.gift_card_dialog_second)
            )
            append(stringResource(R.string.gift_card_dialog_second))
        }

        // The spaces on both sides keep the third piece apart from the tagged words before and
        // after it.
        append(" ${stringResource(R.string.gift_card_dialog_third)} ")
        withStyle(
            style = SpanStyle(
                color = colorResource(id = R.color.black_333333),
                textDecoration = TextDecoration.None
            )
        ) {
            pushStringAnnotation(
                tag = "sellerCondition", annotation = stringResource(R.string.gift_card_dialog_fourth)
            )
            append(stringResource(R.string.gift_card_dialog_fourth))
        }
        append(".")
    }
    // The offset is a character index into annotatedString. If no annotation covers it,
    // firstOrNull returns null and no callback runs.
    ClickableText(
        text = annotatedString,
        style = AppTypography.typography.body1.copy(
            color = colorResource(id = R.color.black_333333), lineHeight = 21.sp, textAlign = TextAlign.Start
        )
    ) { offset ->
        annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
            if (annotation.tag == "alroliaCondition") {
                onLinkClicked.invoke(alroliaCondition)
            }
            if (annotation.tag == "sellerCondition") {
                onLinkClicked.invoke(sellerCondition)
            }
        }
    }
}

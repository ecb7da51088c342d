/*
 * Renders the seller-program consent sentence as one clickable text with three underlined links:
 * the private-sales terms, the PayPal terms and the privacy policy. The sentence is built as an
 * annotated string in which each link span carries a tag. A remembered click handler maps the
 * tapped character offset back to a tag. It then calls onLinkClicked with the matching URL
 * resource for the first two links, or onPrivacyPolicyClicked for the third.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * onLinkClicked receives a URL string read from resources, while the privacy link passes no URL
 * and leaves its navigation entirely to the caller.
 */
@Composable
fun MySellerAccountLegalText(
    onLinkClicked: (policyUrl: String) -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
) {
    // Clicks send these resolved URLs, not the annotation values, which hold only the visible link
    // text.
    val salesLink = stringResource(id = R.string.seller_terms_private_sales_link)
    val payPalLink = stringResource(id = R.string.seller_paypal_terms_link)

    val annotatedString = buildAnnotatedString {
        append("${stringResource(id = R.string.agree_seller_program_policy_start)} ")
        withStyle(
            SpanStyle(
                color = colorResource(id = R.color.black_333333),
                textDecoration = TextDecoration.Underline
            )
        ) {
            pushStringAnnotation(
                tag = "salesTerms",
                annotation = stringResource(id = R.string.seller_terms_private_sales)
            )
            append(stringResource(id = R.string.seller_terms_private_sales))
        }
        // Each connecting phrase is padded with a space on both sides, so the sentence reads:
        // start, sales link, first phrase, PayPal link, second phrase, privacy link, end.
        append(" ${stringResource(id = R.string.agree_seller_program_policy_first)} ")
        withStyle(
            SpanStyle(
                color = colorResource(id = R.color.black_333333),
                textDecoration = TextDecoration.Underline
            )
        ) {
            pushStringAnnotation(
                tag = "payPal",
                annotation = stringResource(id = R.string.seller_paypal_terms)
            )
            append(stringResource(id = R.string.seller_paypal_terms))
        }
        append(" " + stringResource(id = R.string.agree_seller_program_policy_second) + " ")
        withStyle(
            SpanStyle(
                color = colorResource(id = R.color.black_333333),
                textDecoration = TextDecoration.Underline
            )
        ) {
            pushStringAnnotation(
                tag = "PrivacyPolicy",
                annotation = stringResource(id = R.string.seller_privacy_policy)
            )
            append(stringResource(id = R.string.seller_privacy_policy))
        }
        append(" ${stringResource(id = R.string.agree_seller_program_policy_end)}")
    }

    // Dispatches a click to the link whose annotation covers the clicked offset
    val onClick: (Int) -> Unit = remember(
        annotatedString,
        "salesTerms",
        onLinkClicked,
        salesLink,
        "payPal",
        payPalLink,
        "PrivacyPolicy",
        onPrivacyPolicyClicked
    ) {
        { offset: Int ->
            annotatedString.getStringAnnotations(tag = "salesTerms", start = offset, end = offset)
                .firstOrNull()?.let { onLinkClicked(salesLink) }
            // All three lookups run on every click. A tap outside the underlined spans matches no
            // tag and does nothing, while a tap inside the PayPal span matches only its tag and
            // sends payPalLink.
            annotatedString.getStringAnnotations(tag = "payPal", start = offset, end = offset)
                .firstOrNull()?.let { onLinkClicked(payPalLink) }
            annotatedString.getStringAnnotations(tag = "PrivacyPolicy", start = offset, end = offset)
                .firstOrNull()?.let { onPrivacyPolicyClicked() }
        }
    }

    // Body text uses the same dark grey as the links, so only the underline sets the links apart.
    ClickableText(
        text = annotatedString,
        style = AppTypography.smallTypography.copy(
            color = colorResource(id = R.color.black_333333),
            lineHeight = 21.sp,
            textAlign = TextAlign.Start
        ),
        onClick = onClick
    )
}

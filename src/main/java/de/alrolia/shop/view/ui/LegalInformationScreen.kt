/*
 * Shows the legal information screen: a back header above a scrolling block of text assembled from
 * string resources. Some words in it are underlined and tagged so that taps report a URL through
 * onLinkPressed. Which sentences and links appear depends on which resources are blank, and the
 * tap handler maps the tag at the tapped offset to one of two URLs built at the start.
 */
package de.alrolia.shop.view.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.common.HeaderComposableModel
import de.alrolia.shop.view.ui.common.HeaderRowComposable as headerRowComposable

@Composable
fun LegalInformationScreen(
    onBackPressed: () -> Unit,
    onLinkPressed: (String) -> Unit,
    aaid: String,
) {
    val context = LocalContext.current
    var url = stringResource(id = R.string.registration_legal_information_link)

    val secondShort =
        stringResource(id = R.string.registration_legal_information_short_second)
    val second = stringResource(id = R.string.registration_legal_information_second)
    val third = stringResource(id = R.string.registration_legal_information_third)
    // The resource is a format string filled with aaid and a fixed second argument; the result is
    // what a RULES tap reports.
    var tickUrl = context.getString(R.string.terms_and_conditioin_url, aaid, "15.8.0")
    val rules =
        stringResource(id = R.string.registration_legal_rules)
    val risk = stringResource(id = R.string.registration_legal_information_short_first) + " "
    val riskOutbound = stringResource(id = R.string.registration_legal_information_fourth)
    val policy = stringResource(id = R.string.privacy_policy)
    val riskGlued = stringResource(id = R.string.registration_legal_information_word)
    val textColor = colorResource(id = R.color.color_gray_646464)

    // Worked case: with secondShort and rules blank but third set, the text reads risk, riskGlued,
    // ".\n\n", second, " ", riskGlued, ". ", third, and both riskGlued spans carry the LINK tag.
    var text = buildAnnotatedString {
        append(risk)
        withStyle(SpanStyle(color = textColor, textDecoration = TextDecoration.Underline)) {
            pushStringAnnotation(tag = "LINK", annotation = riskGlued)
            append(riskGlued)
        }
        // A non-blank short sentence continues the first one; otherwise a full stop closes it
        // before the paragraph break.
        append(
            if (secondShort.isNotBlank()) {
                " $secondShort\n\n"
            } else {
                ".\n\n"
            }
        )
        append(second)
        if (third.isNotBlank()) {
            append(" ")
            withStyle(SpanStyle(color = textColor, textDecoration = TextDecoration.Underline)) {
                // When rules is blank, the riskGlued link is repeated in its place and the
                // separator after it becomes ". " to end that sentence.
                if (rules.isNotBlank()) {
                    pushStringAnnotation(tag = "RULES", annotation = rules)
                    append(rules)
                } else {
                    pushStringAnnotation(tag = "LINK", annotation = riskGlued)
                    append(riskGlued)
                }
            }
            if (rules.isNotBlank()) {
                append(" ")
            } else {
                append(". ")
            }
            append(third)
        }
        // The policy link and the closing paragraph are added only together, when riskOutbound is
        // non-blank.
        if (riskOutbound.isNotBlank()) {
            append(" ")
            withStyle(SpanStyle(color = textColor, textDecoration = TextDecoration.Underline)) {
                pushStringAnnotation(tag = "LINK", annotation = policy)
                append(policy)
            }
            append(".\n\n" + riskOutbound)
        }
    }

    // The header sits inside the scrolling Column, so it scrolls away with the text.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        headerRowComposable(
            HeaderComposableModel(iconId = R.drawable.ic_arrow_back),
            onCloseListener = { onBackPressed() }
        )
        // Every LINK tap opens url whatever the annotation holds, riskGlued or policy; only RULES
        // opens tickUrl, and an offset with no annotation does nothing.
        ClickableText(
            text = text,
            style = typography.body1.copy(
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            ), modifier = Modifier.padding(16.dp),
            onClick = {
                // The tag of the tapped span decides which page is opened.
                text.getStringAnnotations(start = it, end = it)
                    .firstOrNull()
                    ?.let { stringAnnotation ->
                        if (stringAnnotation.tag == "LINK") onLinkPressed.invoke(url)

                        if (stringAnnotation.tag == "RULES") {
                            onLinkPressed.invoke(tickUrl)
                        }
                    }
            })
    }
}

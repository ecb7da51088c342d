/*
 * Renders the registration legal notice as one clickable line of text, with an optional opt-in
 * checkbox in front of it. String resources are put together into an annotated string in which
 * tagged spans mark the legal link word and the trailing "more" label. On a tap, the tag under the
 * tapped offset is looked up and passed on to onMorePressed or onLinkPressed. The checkbox keeps
 * its own checked state and reports each change through onCheckChanged.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun RegisterLegalTextView(shouldDisplayOptinCheckbox: Boolean = false, onMorePressed: () -> Unit, onLinkPressed: (String) -> Unit, onCheckChanged: (Boolean) -> Unit) {
    val shortFirst = stringResource(R.string.registration_legal_information_short_first)
    val shortLast = stringResource(R.string.registration_legal_information_short_second)
    // This is the link target passed to onLinkPressed; only linkWord is shown in the text.
    val link = stringResource(R.string.registration_legal_information_link)
    val linkWord = stringResource(R.string.registration_legal_information_word)
    val more = stringResource(R.string.more)
    val black = colorResource(R.color.black_434343)
    val main = colorResource(R.color.main)
    val annotatedString = buildAnnotatedString {
        append("$shortFirst ")

        withStyle(SpanStyle(color = black, textDecoration = TextDecoration.Underline)) {
            pushStringAnnotation(tag = "LINK", annotation = linkWord)
            append(linkWord)
        }

        // An empty or blank second part closes the sentence with a period instead, and both
        // branches end with two spaces before the more label.
        if (shortLast.isNotBlank()) append(" $shortLast  ") else append(".  ")

        withStyle(SpanStyle(color = main, fontWeight = FontWeight.Bold)) {
            pushStringAnnotation(tag = "MORE", annotation = more)
            append("$more...")
        }
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
        if (shouldDisplayOptinCheckbox) {
            // The state is remembered per composition and always starts unchecked, since no
            // parameter sets an initial value.
            val isChecked = remember { mutableStateOf(false) }

            // The toggle flips the stored value instead of using the callback's argument, then
            // passes the new value to onCheckChanged.
            Checkbox(
                checked = isChecked.value,
                onCheckedChange = { _checked ->
                    isChecked.value = !isChecked.value
                    onCheckChanged(isChecked.value)
                },
                colors = CheckboxDefaults.colors(checkedColor = colorResource(R.color.main), uncheckedColor = colorResource(R.color.black_434343))
            )
        }
        // A tap outside both tagged spans finds no annotation and does nothing.
        ClickableText(
            text = annotatedString,
            style = AppTypography.typography.body2.copy(color = black, fontWeight = FontWeight.Normal),
            onClick = { offset ->
                annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.also { span ->
                    println("Clicked on ${span.tag}")

                    if (span.tag == "MORE") {
                        onMorePressed()
                    }

                    // The annotation holds the visible word, but the callback receives the
                    // separate link resource.
                    if (span.tag == "LINK") {
                        onLinkPressed(link)
                    }
                }
            }
        )
    }
}

/*
 * Draws a Material snackbar for an InfoMessage, with an optional close button, an optional icon
 * and message text that can run the message's action. When the message has a keyword resource,
 * only the first match of that keyword inside the text is styled and clickable, through an
 * annotated string. Otherwise the whole text is clickable, but only while an action exists. The
 * shown text always comes from the message's string resources, and snackbarData is used only for
 * dismissal.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun SnackbarWithImage(snackbarData: SnackbarData, snackbarStatus: InfoMessage) {
    Snackbar(
        modifier = Modifier.padding(4.dp),
        action = {
            if (snackbarStatus.highlighted) {
                // The close button appears only for highlighted messages. dismiss() ends the
                // current snackbar, so the host's showSnackbar call returns
                // SnackbarResult.Dismissed.
                IconButton(onClick = { snackbarData.dismiss() }) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        },
        content = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon and its spacer are emitted only when iconResId is non-null. Without
                // them, the text starts at the row's start edge.
                snackbarStatus.iconResId?.let {
                    val painter = painterResource(id = it)
                    Image(
                        painter,
                        contentDescription = "Image",
                        modifier = Modifier.size(20.dp),
                        colorFilter = if (snackbarStatus is InfoMessage.Info) {
                            // Only the Info variant is tinted. SrcIn replaces the drawable's
                            // colors with the tint but keeps its alpha shape, while other variants
                            // keep the drawable's own colors.
                            val tintColor = colorResource(id = R.color.color_298E93)
                            ColorFilter.tint(tintColor, BlendMode.SrcIn)
                        } else {
                            null
                        },
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                }

                // Copying keyword into a local lets the null check below smart-cast it to a
                // non-null resource id.
                val keywordResId = snackbarStatus.keyword
                if (keywordResId != null) {
                    val text = stringResource(id = snackbarStatus.textResId)
                    val tag = "WISHLIST"
                    val keyword = stringResource(id = keywordResId)
                    val annotatedString = buildAnnotatedString {
                        // indexOf is case-sensitive and finds only the first occurrence. For
                        // example, for text "Added to your wishlist" and keyword "wishlist",
                        // startIndex is 14 and endIndex is 22.
                        val startIndex = text.indexOf(keyword)
                        val endIndex = startIndex + keyword.length
                        append(text)
                        // When the keyword is not in the text, the string stays plain with no
                        // annotation, so no tap can trigger the action.
                        if (startIndex != -1) {
                            addStyle(
                                style = SpanStyle(
                                    fontWeight = FontWeight.Bold,
                                    textDecoration = TextDecoration.Underline
                                ),
                                start = startIndex, end = endIndex
                            )

                            // The annotation covers the same range as the style. The click handler
                            // matches on the tag only, so the annotation value is never read.
                            addStringAnnotation(
                                tag = tag,
                                annotation = "wishlist",
                                start = startIndex,
                                end = endIndex
                            )
                        }
                    }
                    // ClickableText passes the tapped character offset. The handler asks for
                    // WISHLIST annotations covering exactly that offset, so only taps inside the
                    // keyword range invoke the action, and a null action does nothing. remember
                    // rebuilds the lambda only when the string or the message changes.
                    ClickableText(
                        text = annotatedString,
                        style = AppTypography.typography.body1.copy(color = Color.White, fontSize = 16.sp),
                        onClick = remember(annotatedString, snackbarStatus) {
                            { offset ->
                                annotatedString
                                    .getStringAnnotations(
                                        tag = "WISHLIST", start = offset,
                                        end = offset
                                    ).firstOrNull()
                                    ?.let { snackbarStatus.action?.invoke() }
                            }
                        }
                    )
                } else {
                    // With no keyword, the whole text is the click target. enabled is false when
                    // action is null, so the text then takes no clicks and shows no ripple.
                    Text(
                        text = stringResource(id = snackbarStatus.textResId),
                        modifier = Modifier.clickable(
                            enabled = snackbarStatus.action != null,
                            onClick = remember(snackbarStatus) { { snackbarStatus.action?.invoke() } }
                        ),
                        color = Color.White,
                        style = AppTypography.typography.body1.copy(fontSize = 16.sp)
                    )
                }
            }
        }
    )
}

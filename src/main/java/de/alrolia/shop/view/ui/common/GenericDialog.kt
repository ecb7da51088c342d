/*
 * Shows a modal dialog built from a GenericDialogMessageModel: an optional bold title, an optional
 * subtitle and a right-aligned row of two text buttons. Each part is drawn only when its text is
 * not blank. A font size of zero in the model falls back to the typography default. Tapping a
 * button runs its own callback and then onDismiss, while a dismiss request from the dialog window
 * runs only onDismiss. The composable keeps no visibility state, so the caller shows or hides it
 * by composing it or not.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import java.util.Locale

/**
 * marginPadding is read as dp and narrows the surface on the left and right, so the default 40
 * leaves 40.dp on each side.
 */
@Composable
fun GenericDialog(
    modifier: Modifier = Modifier,
    model: GenericDialogMessageModel = GenericDialogMessageModel(),
    marginPadding: Float = 40f,
    onAccept: () -> Unit = {},
    onDecline: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Back presses and outside taps call only onDismiss, so onDecline fires only from the decline
    // label.
    Dialog(
        onDismissRequest = onDismiss,
        content = {
            Surface(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = marginPadding.dp),
            ) {
                Column(
                    modifier = Modifier.padding(all = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title uses the c style and overrides only the weight, plus the size when
                    // one is set.
                    val body = AppTypography.typography.c
                    if (model.title.isNotBlank()) {
                        // A titleSize of 0 keeps the style's own size, while a titleSize of 20
                        // gives 20.sp.
                        Text(
                            text = model.title,
                            fontSize = model.titleSize.takeIf { it != 0 }?.sp ?: body.fontSize,
                            fontWeight = FontWeight.Bold,
                            style = body,
                        )
                    }
                    // A subtitle made only of whitespace is skipped, the same as an empty one.
                    if (model.subtitle.isNotBlank()) {
                        // Uses the b style with the black_777777 color resource, and subtitleSize
                        // follows the same rule as the title: 0 means the default size.
                        Text(
                            text = model.subtitle,
                            fontSize = model.subtitleSize.takeIf { it != 0 }?.sp
                                ?: AppTypography.typography.b.fontSize,
                            style = AppTypography.typography.b.copy(
                                color = colorResource(id = R.color.black_777777)
                            ),
                        )
                    }
                    val acceptText = model.acceptText
                    val declineText = model.declineText
                    // The row appears when either label has text, and then both labels are laid
                    // out, so a blank label still keeps its padding and click area.
                    if (acceptText.isNotBlank() || declineText.isNotBlank()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 16.dp
                                ),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Labels are upper-cased with Locale.ROOT, so the result does not
                            // change with the device language.
                            Text(
                                text = acceptText.uppercase(Locale.ROOT),
                                modifier = Modifier
                                    .clickable {
                                        // Accept runs before onDismiss, so a caller that hides the
                                        // dialog on dismiss has already handled the choice.
                                        onAccept()
                                        onDismiss()
                                    }
                                    .padding(
                                        start = 0.dp,
                                        end = 16.dp
                                    ),
                                color = colorResource(id = R.color.main),
                                fontWeight = FontWeight.Bold,
                                style = AppTypography.typography.b,
                            )

                            Text(
                                modifier = Modifier
                                    .clickable {
                                        // Same order as accept: the decline callback runs first,
                                        // then onDismiss.
                                        onDecline()
                                        onDismiss()
                                    }
                                    .padding(
                                        start = 16.dp,
                                    ),
                                color = colorResource(id = R.color.main),
                                text = declineText.uppercase(Locale.ROOT),
                                fontWeight = FontWeight.Bold,
                                style = AppTypography.typography.b,
                            )
                        }
                    }
                }
            }
        })
}

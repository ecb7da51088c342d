/*
 * Shows a modal alert with a title, a message and one confirm button. Both a press on that button
 * and any outside dismissal call the same caller-supplied callback, so the caller closes the
 * dialog by no longer composing it.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import de.alrolia.shop.R

@Composable
fun ErrorDialog(
    title: String = "",
    message: String = "",
    onDismissRequest: () -> Unit
) {
    Column {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                Button(
                    onClick = onDismissRequest,
                    colors = ButtonDefaults.buttonColors(
                        colorResource(R.color.color_white_60_transparent),
                        colorResource(R.color.main)
                    )
                )
                {
                    Text(stringResource(id = R.string.ok_button))
                }
            },
            title = {
                Text(text = title)
            },
            text = {
                Text(text = message)
            }
        )
    }
}

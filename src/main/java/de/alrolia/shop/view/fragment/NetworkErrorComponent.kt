package de.alrolia.shop.view.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R

/**
 * The message a list shows in place of its items when they could not be loaded.
 */
@Composable
fun NetworkErrorComponent() {
    Text(
        text = stringResource(R.string.error_something_went_wrong),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        textAlign = TextAlign.Center,
    )
}

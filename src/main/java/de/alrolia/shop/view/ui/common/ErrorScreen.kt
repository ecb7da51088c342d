/*
 * Renders a full-screen error page with a header bar whose back arrow triggers onBackPressed.
 * Below it, a centered column shows a generic localized headline followed by the raw error text
 * passed in.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun ErrorScreen(error: String, onBackPressed: () -> Unit) {
    // Scaffold hands the top bar's space to content as innerPadding, and applying it keeps the
    // centered text clear of the header.
    Scaffold(
        topBar = {
            val headerModel = HeaderComposableModel("Error", R.drawable.ic_arrow_back)
            HeaderRowComposable(data = headerModel, onCloseListener = onBackPressed)
        },
        backgroundColor = colorResource(id = R.color.main_background),
        content = { innerPadding ->
            Column(
                modifier = Modifier.padding(innerPadding).fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = stringResource(id = R.string.error_something_went_wrong), style = AppTypography.typography.title)
                // The caller's error string appears as given, in the default text style, beneath
                // the styled headline.
                Text(text = error)
            }
        }
    )
}

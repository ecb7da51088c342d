/*
 * Fills the available space and centers a circular progress spinner both vertically and
 * horizontally, tinted with the app's main color resource.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import de.alrolia.shop.R

@Composable
fun LoadingScreen() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No progress value is passed, so the indicator spins indefinitely until this screen
        // leaves composition.
        CircularProgressIndicator(color = colorResource(id = R.color.main))
    }
}

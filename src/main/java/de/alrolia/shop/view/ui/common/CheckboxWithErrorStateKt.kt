/*
 * Wraps the Material checkbox so that the checked state always uses the app's main color. When
 * isError is set, the unchecked box switches to the theme's error color, letting forms mark a
 * required box that is still empty.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import de.alrolia.shop.R

/**
 * onCheckedChange defaults to null, and a Material Checkbox with a null callback does not react to
 * clicks.
 */
@Composable
fun CheckboxWithErrorState(
    modifier: Modifier = Modifier,
    checked: Boolean,
    isError: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // In the error state the unchecked box is drawn in the theme's error color
    val checkboxColors = if (isError) {
        CheckboxDefaults.colors(
            checkedColor = colorResource(R.color.main),
            uncheckedColor = MaterialTheme.colors.error
        )
    } else {
        // Outside the error state, the unchecked color stays at the library default.
        CheckboxDefaults.colors(
            checkedColor = colorResource(R.color.main)
        )
    }

    Checkbox(
        modifier = modifier,
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        colors = checkboxColors
    )
}

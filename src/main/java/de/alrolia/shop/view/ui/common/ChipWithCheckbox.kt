/*
 * Renders a selectable chip: a bordered surface holding a checkbox and a text label, with the
 * fill, border, checkbox and label colors all following the model's checked flag. Taps are handled
 * only by the surface, and only when the model is enabled. The chip keeps no state of its own, so
 * it changes only when the caller handles onClick and passes in a new model.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun ChipWithCheckbox(
    modifier: Modifier = Modifier,
    model: ChipWithCheckBoxModel,
    onClick: (ChipWithCheckBoxModel) -> Unit = {},
) {

    // When the model is disabled, no clickable is added, so taps do nothing and no ripple shows.
    // The caller's modifier is kept in both branches.
    val modifierClick = if (model.isEnabled) modifier
        .clickable {
            // The whole model is handed back rather than a new checked value, so the caller
            // decides what to change.
            onClick(model)
        } else modifier

    // Checked gives the selected background with a main-colored border. Unchecked gives a
    // transparent fill with a gray border.
    Surface(
        modifier = modifierClick,
        color = if (model.isChecked) colorResource(id = R.color.main_selected_background) else Color.Transparent,
        border = BorderStroke(
            1.dp,
            if (model.isChecked) colorResource(R.color.main)
            else colorResource(R.color.color_gray_bfbfbf)
        )
    ) {
        Row(
            modifier = Modifier
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null onCheckedChange makes the checkbox display-only, so a tap on it falls through
            // to the surface's clickable instead of toggling on its own. The enabled flag still
            // greys it out.
            Checkbox(
                checked = model.isChecked,
                onCheckedChange = null,
                enabled = model.isEnabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(id = R.color.main),
                    uncheckedColor = colorResource(id = R.color.color_gray_bfbfbf)
                )
            )
            // The label color follows the checked flag like the border: main when checked,
            // otherwise the black_333333 resource.
            Text(
                text = model.text,
                color = if (model.isChecked) colorResource(R.color.main)
                else colorResource(
                    id = R.color.black_333333
                ),
                style = AppTypography.smallTypography,
                textAlign = TextAlign.Center
            )
        }
    }
}

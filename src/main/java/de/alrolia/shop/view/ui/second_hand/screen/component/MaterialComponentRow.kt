/*
 * Renders a product's material breakdown as a sequence of texts. It shows an optional heading,
 * then each component's type indented 4dp, then each of that component's materials indented 12dp.
 * No layout container is emitted, so the caller's layout decides how the texts stack.
 */
package de.alrolia.shop.view.ui.second_hand.screen.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.model.response.product.MaterialComponent
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun MaterialComponentRow(
    materialComponents: List<MaterialComponent>,
    showTitle: Boolean = true
) {
    // An empty list draws nothing, not even the 8dp spacer, so callers can pass it without
    // checking.
    if (materialComponents.isNotEmpty()) {
        Spacer(modifier = Modifier.height(8.dp))
        // With showTitle false, only the indented component and material rows appear.
        if (showTitle) {
            Text(
                text = stringResource(R.string.material_components) + ":",
                color = colorResource(id = R.color.black_333333),
                fontSize = 16.sp,
                style = AppTypography.smallTypography.copy(fontWeight = FontWeight.SemiBold),
            )
        }
        materialComponents.forEach { component ->
            Text(
                text = component.type,
                modifier = Modifier.padding(start = 4.dp),
                color = colorResource(id = R.color.black_333333),
                fontSize = 14.sp,
                style = AppTypography.smallTypography.copy(fontWeight = FontWeight.Medium),
            )
            // A material with type Cotton and percentage 80 renders as "Cotton: 80 %", with a
            // space before the percent sign.
            component.materials.forEach { material ->
                Text(
                    text = "${material.type}: ${material.percentage} %",
                    modifier = Modifier.padding(start = 12.dp),
                    color = colorResource(id = R.color.black_333333),
                    fontSize = 14.sp,
                    style = AppTypography.typography.regularTypography,
                )
            }
        }
    }
}

/*
 * Draws the clickable header row of a filter group, with a bold title on the left and, while the
 * group is collapsed, the current selection on the right. A tap anywhere in the row calls onClick
 * and shows no ripple. The caller owns the collapsed state and passes it back through isCollapsed,
 * which also sets the row's bottom padding.
 */
package de.alrolia.shop.filters.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun FilterHeader(
    title: String,
    value: String,
    isCollapsed: Boolean = true,
    onClick: () -> Unit,
) {
    // The source is remembered so it stays the same across recompositions; the row passes it to
    // clickable only so that it can turn the indication off.
    val interactionSource = remember { MutableInteractionSource() }

    // Bottom padding drops to 0dp when expanded so the group's content sits right under the
    // header; SpaceBetween pushes the value text to the right edge.
    Row(
        modifier = Modifier
            .padding(top = 16.dp, bottom = if (isCollapsed) 16.dp else 0.dp)
            .clickable(interactionSource = interactionSource, indication = null) { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights 0.4 and 1 split the width while collapsed: the title gets 0.4/1.4, about 29%,
        // and the value about 71%. When expanded, the title is the only weighted child and fills
        // the row.
        Text(
            text = title,
            modifier = Modifier.weight(0.4f),
            style = AppTypography.typography.body1.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
        // The current selection is only shown while the filter group is collapsed
        if (isCollapsed) {
            // An empty value means nothing is selected, so the row shows the "all" string in the
            // neutral color; any other value is shown in the main color on a single line, with an
            // ellipsis.
            Text(
                modifier = Modifier.weight(1f),
                text = value.ifEmpty { stringResource(R.string.all) },
                style = AppTypography.typography.body1.copy(
                    color = if (value.isEmpty()) {
                        colorResource(R.color.black_333333)
                    } else {
                        colorResource(R.color.main)
                    },
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

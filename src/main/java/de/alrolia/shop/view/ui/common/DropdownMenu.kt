/*
 * Draws a single-select dropdown: a bordered header row shows the selected option's text and an
 * arrow, and tapping it toggles a local expanded flag that reveals an animated, scrollable option
 * list beneath it. The component keeps no selection of its own. It reads isSelected from each
 * option model and reports taps through onOptionClick, so the caller must update the models for
 * the highlight and header text to change. Picking an option never collapses the list. When
 * disabled, the header text is blank, the arrow turns gray and the list stays hidden.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * Selection comes entirely from the options' isSelected flags; only the open or closed state is
 * kept here.
 */
@Composable
fun DropdownMenu(
    modifier: Modifier = Modifier,
    options: List<DropdownMenuOptionModel>,
    isEnabled: Boolean = true,
    onOptionClick: (DropdownMenuOptionModel) -> Unit
) {
    // Held with remember, so it survives recomposition. Option taps never reset it, so the list
    // stays open after a choice until the header is tapped again.
    var isExpanded by remember { mutableStateOf(false) }
    // The header and every option row share this source, and with indication = null none of their
    // taps draws a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Hoisted outside AnimatedVisibility, so the list keeps its scroll offset when it collapses
    // and reopens.
    val menuOptionsScrollState = rememberLazyListState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // Taps are ignored while disabled, so isExpanded keeps its last value. An open
                    // menu that is disabled and then re-enabled shows its list again.
                    if (isEnabled) {
                        isExpanded = !isExpanded
                    }
                }
                .border(
                    1.dp,
                    colorResource(R.color.color_gray_bfbfbf),
                    if (isEnabled && isExpanded)
                        RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp)
                    else
                        RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Takes the first selected option. With none selected or a null text the header is
            // blank, and if several are selected only the first appears here while the list
            // highlights them all.
            Text(
                text = if (isEnabled) options.find { it.isSelected }?.text.orEmpty() else "",
                modifier = Modifier.weight(1f)
            )

            // The weighted Text fills the remaining width, which pushes this arrow to the right
            // edge.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_down_small_triangle),
                contentDescription = null,
                // Flips the arrow vertically while the menu is open
                modifier = if (isEnabled && isExpanded)
                    Modifier.graphicsLayer(scaleX = 1f, scaleY = -1f)
                else
                    Modifier,
                tint = if (isEnabled) colorResource(R.color.black) else colorResource(R.color.color_gray_888888)
            )
        }

        // Both flags must hold, so disabling the menu hides the list without touching isExpanded.
        AnimatedVisibility(
            isEnabled && isExpanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // The -1dp y offset pulls the list up over the header's bottom border, so their two
            // 1dp borders overlap into one line. The fixed 120dp height leaves blank space under a
            // few options and scrolls through many.
            LazyColumn(
                modifier = Modifier
                    .offset(x = 0.dp, y = (-1).dp)
                    .fillMaxWidth()
                    .height(120.dp)
                    .border(
                        1.dp,
                        colorResource(R.color.color_gray_bfbfbf),
                        RoundedCornerShape(0.dp, 0.dp, 4.dp, 4.dp)
                    ),
                state = menuOptionsScrollState
            ) {
                // The clickable comes before background and padding, so the whole padded row is
                // the tap target.
                items(options) { option ->
                    Row(
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) { onOptionClick(option) }
                            .background(
                                if (option.isSelected)
                                    colorResource(R.color.main_selected_background)
                                else
                                    colorResource(R.color.white)
                            )
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A null text shows as an empty label, while the row and its click still
                        // remain.
                        Text(
                            text = option.text.orEmpty(),
                            color = if (option.isSelected) colorResource(R.color.main) else colorResource(R.color.black),
                            modifier = Modifier.weight(1f),
                            style = AppTypography.body
                        )

                        // Because the Text is weighted, the checkmark sits at the row's right end,
                        // and unselected rows just have nothing there.
                        if (option.isSelected) {
                            Icon(
                                painter = painterResource(R.drawable.ic_checkmark_rounded_ends),
                                contentDescription = null,
                                tint = colorResource(R.color.main)
                            )
                        }
                    }
                }
            }
        }
    }
}

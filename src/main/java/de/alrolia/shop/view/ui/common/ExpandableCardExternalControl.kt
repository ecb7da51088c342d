package de.alrolia.shop.view.ui.common

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An ExpandableCard whose open state the caller holds: a click on the header reports the
 * opposite of initialExpanded through onClicked.
 */
@Composable
fun ExpandableCardExternalControl(
    modifier: Modifier = Modifier,
    initialExpanded: Boolean,
    @StringRes title: Int,
    onClicked: (Boolean) -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    ExpandableCard(
        modifier = modifier,
        expanded = initialExpanded,
        setExpanded = { onClicked(!initialExpanded) },
        titleText = title,
        content = content
    )
}

package de.alrolia.shop.filters.view.compose.sizesFilterGroup

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.alrolia.shop.R

/**
 * Kept as a top-level value so every use shares one lambda instance.
 */
internal val searchHintLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.search_size_edit_text_hint),
    )
}

/**
 * Shared like the hint; the tint comes from resources.
 */
internal val clearIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = "Clear",
        tint = colorResource(R.color.gray_858585),
    )
}

/*
 * Draws a placeholder of an image above a bold message, stacked in a column that fills its parent
 * with 24dp padding and centers both vertically.
 */
package de.alrolia.shop.view.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

internal val EmptySearchContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // Because heightIn comes before padding, the 35dp bottom gap counts toward the 138dp
        // minimum, so the drawable itself gets at least 103dp of height.
        Image(
            painter = painterResource(R.drawable.ic_my_products),
            contentDescription = "shirt image",
            modifier = Modifier.fillMaxWidth().heightIn(min = 138.dp).padding(bottom = 35.dp)
        )
        // copy keeps the rest of the h3 style and overrides only the size, to 18sp, and the
        // weight, to bold.
        Text(
            stringResource(R.string.sh_order_empty_search),
            textAlign = TextAlign.Center,
            style = AppTypography.typography.h3.copy(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

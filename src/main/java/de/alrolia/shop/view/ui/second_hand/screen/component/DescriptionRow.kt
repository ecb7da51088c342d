/*
 * Shows a horizontal row of titled description blocks built from DescriptionDialogModel items.
 * DescriptionRow walks the list in order and passes each item to DescriptionItem, which stacks the
 * item's title above its product's description text.
 */
package de.alrolia.shop.view.ui.second_hand.screen.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.viewmodel.DescriptionDialogModel

@Composable
fun DescriptionItem(item: DescriptionDialogModel) {

    Column(modifier = Modifier.padding(top = 10.dp)) {
        Text(
            text =item.title,
            color = colorResource(id = R.color.color_gray_555555),
            fontSize = 16.sp,
            style = AppTypography.typography.body2
        )
        // A missing product or a null description shows as empty text, so the block still shows
        // its title.
        Text(
            text = item.product?.description ?: "",
            modifier = Modifier.padding(start = 4.dp),
            color = colorResource(id = R.color.color_gray_555555),
            fontSize = 14.sp,
            style = AppTypography.typography.body1
        )
    }
}

@Composable
fun DescriptionRow(descriptionList:List<DescriptionDialogModel>) {
    Row {
        // map is used only to emit composables, and every item, including the last, is followed by
        // its own spacer.
        descriptionList.map {
            DescriptionItem(it)
            Spacer(modifier = Modifier.fillMaxWidth().width(100.dp))
        }
    }

}

/*
 * Renders the size and condition block of a second-hand product preview from a
 * SHCreateProductModel. The size row is always shown. The condition row, with a help icon, appears
 * only when the model's condition is not empty. Tapping the icon flips a remembered flag that
 * shows a GenericDialog with the short and long condition texts, and accepting the dialog flips
 * the flag back. Smoke-free and animal-free rows follow when their model flags are set.
 */
package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.model.response.product.SHCreateProductModel
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.GenericDialog
import de.alrolia.shop.view.ui.common.GenericDialogMessageModel

@Composable
fun SizeAndConditionTextRow(data: SHCreateProductModel) {
    // getCondition needs a Context, so it is taken from the composition. The pair is unpacked even
    // when condition is empty and the condition row below is skipped.
    val (shortCondition, longCondition) = data.getCondition(LocalContext.current)
    // remember keeps the dialog flag across recompositions. It starts at false again whenever this
    // composable re-enters the composition.
    var showInfoDialog by remember {
        mutableStateOf(false)
    }
    Column(horizontalAlignment = Alignment.Start) {
        if (showInfoDialog) {
            // The dialog exists only while the flag is true, so the accept toggle always closes
            // it. The subtitle joins both texts; for example, "Good" and "Minor wear" become
            // "Good:\n Minor wear".
            GenericDialog(
                model = GenericDialogMessageModel(
                    title = stringResource(R.string.condition),
                    titleSize = 22,
                    subtitle = shortCondition + ":\n " + longCondition,
                    subtitleSize = 16,
                    acceptText = stringResource(R.string.yes)
                ),
                marginPadding = 0f,
                onAccept = { showInfoDialog = !showInfoDialog }
            )
        }

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                text = stringResource(R.string.size),
                color = colorResource(id = R.color.black_333333),
                fontSize = 14.sp,
                style = AppTypography.c
            )

            // Shows the nested size value of the model's size field with 4dp of space after the
            // label.
            Text(
                text = data.size.size,
                modifier = Modifier.padding(start = 4.dp),
                color = colorResource(id = R.color.black_333333),
                fontSize = 14.sp,
                style = AppTypography.b
            )
        }
        // The row is gated on the model's raw condition, not on the derived short text.
        if (data.condition.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.condition),
                    modifier = Modifier.padding(end = 4.dp),
                    color = colorResource(id = R.color.black_333333),
                    fontSize = 14.sp,
                    style = AppTypography.c
                )

                Text(
                    text = shortCondition,
                    modifier = Modifier.padding(end = 4.dp),
                    color = colorResource(id = R.color.black_333333),
                    fontSize = 14.sp,
                    style = AppTypography.b
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_circle_help),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        // From the closed state, this toggle opens the dialog on the next
                        // recomposition.
                        showInfoDialog = !showInfoDialog
                    }
                )
            }
        }
    }

    // These rows are emitted after the Column closes, so the caller's layout places them, not the
    // Column above.
    if (data.smokefreeHousehold) {
        RowWithImageAndText(R.drawable.ic_no_smoking, stringResource(R.string.smoking_free_household))
    }
    if (data.animalfreeHousehold) {
        RowWithImageAndText(R.drawable.ic_no_pets, stringResource(R.string.animal_free_household))
    }
}

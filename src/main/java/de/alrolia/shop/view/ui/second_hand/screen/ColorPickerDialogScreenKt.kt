/*
 * Shows a colour choice list that the view model feeds, lets the user toggle colours and returns
 * the chosen one through a callback. ColorPickerDialogComposable switches on the collected UI
 * state among the loaded, error and loading views. ColorRow draws each ColorRowModel, flips its
 * isSelected value on tap and reports the tapped model back, so the parent can clear the others.
 * The selection lives only in the models' isSelected values, which both composables share and the
 * save button reads. Closing from the header icon or from the error screen passes null.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import de.alrolia.shop.R
import de.alrolia.shop.model.response.common.ColorRowModel
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.ErrorScreen
import de.alrolia.shop.view.ui.common.HeaderComposableModel
import de.alrolia.shop.view.ui.common.LoadingScreen
import de.alrolia.shop.view.ui.common.MainColorButton
import de.alrolia.shop.view.ui.common.headerComposable
import de.alrolia.shop.view.viewmodel.ColorsState
import de.alrolia.shop.view.viewmodel.PickColorDialogViewModel

@Composable
fun ColorPickerDialogComposable(
    viewModel: PickColorDialogViewModel = hiltViewModel(),
    onCloseListener: (ColorRowModel?) -> Unit
) {
    // Any state other than the three handled ones hits the empty else branch and draws nothing.
    when (val state = viewModel.uiState.collectAsState().value) {
        is ColorsState.ColorsLoaded -> {
            // remember has no key here, so the list from the first ColorsLoaded composition is
            // kept. The row callbacks and the save button therefore work on the same model
            // objects.
            val itemList = remember { state.productData }
            // The 200dp top padding leaves the upper part of the screen uncovered. The Box lets
            // the save button sit over the bottom of the list.
            Box(modifier = Modifier.fillMaxSize().padding(top = 200.dp), contentAlignment = Alignment.TopStart) {
                Column(modifier = Modifier.fillMaxSize().background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    val headerModel = HeaderComposableModel(
                        title = stringResource(R.string.select_style),
                        iconId = R.drawable.ic_round_x,
                        iconAlignment = Alignment.CenterEnd
                    )
                    // Null tells the caller that nothing was chosen.
                    headerComposable(headerModel) {
                        onCloseListener.invoke(null)
                    }
                    ColorRow(colors = itemList) { selectedColor ->
                        // Only one color may stay selected: clear every other one
                        if (selectedColor!=null) {
                            // The match is by name. Example: with "blue" selected, tapping "red"
                            // first sets red to true in ColorRow, then this clears blue. If two
                            // models shared a name, both could stay selected. Tapping the selected
                            // colour again turns it off in ColorRow, and this line then clears the
                            // others, which are already off.
                            itemList.filter { it.name != selectedColor.name }.forEach { it.isSelected.value = false }
                        }
                    }
                }
                // Aligned to BottomCenter of the outer Box, so the button is drawn over the list
                // rather than below it.
                MainColorButton(
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 12.dp),
                    textModifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                    text = stringResource(R.string.save_changes)) {
                    // If nothing is selected this gives null, so saving then acts the same as
                    // closing. If more than one is selected, the first one in list order wins.
                    val selectedColor = itemList.firstOrNull { it.isSelected.value }
                    onCloseListener.invoke(selectedColor)
                }
            }

        }
        is ColorsState.Error -> ErrorScreen(error = stringResource(state.errorMessageResourceId), onBackPressed = {
            onCloseListener.invoke(null)
        })
        // LoadingScreen is shown while the colours are being fetched.
        ColorsState.ColorsLoading -> LoadingScreen()
        else -> {}
    }


}

/**
 * Draws one row per model, each with a swatch, the name and a checkmark when selected. It reports
 * every tap, selecting or deselecting, through onColorPicked.
 */
@Composable
fun ColorRow(colors: List<ColorRowModel>, onColorPicked:(ColorRowModel?) -> Unit) {
    LazyColumn(modifier = Modifier
        .fillMaxSize() ){
        items(colors) { item ->
            val isSelected = remember { item.isSelected }
            Box(modifier = Modifier.clickable {
                // The model is toggled before the callback runs, so the parent already sees the
                // new value when it clears the other rows.
                isSelected.value = !isSelected.value
                onColorPicked.invoke(item)
            },
                contentAlignment = Alignment.TopStart
            ) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp, vertical = 14.dp),verticalAlignment = Alignment.CenterVertically) {
                    var modifier = Modifier
                        .width(27.dp)
                        .height(27.dp)
                    // Only a name exactly equal to "white" gets the 1dp black border, which
                    // outlines that swatch on the white background.
                    if (item.name == "white") {
                        modifier = modifier.border(BorderStroke(1.dp, Color.Black))
                    }
                    // The swatch drawable is looked up by colorResId from the current context and
                    // wrapped in a painter.
                    Image(
                        painter = rememberDrawablePainter(ContextCompat.getDrawable(LocalContext.current, item.colorResId)),
                        contentDescription = "color icon",
                        modifier = modifier
                    )
                    Text(
                        item.name,
                        modifier = Modifier.padding(start = 8.dp),
                        style = AppTypography.smallTypography
                    )
                }
                // The checkmark sits at the right end of the row, 26dp in from the edge, and only
                // appears while the model's isSelected value is true.
                if (isSelected.value) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_checkmark),
                        contentDescription = "checkmarkIcon",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 26.dp)
                    )
                }
            }
            Divider(
                modifier = Modifier.padding(horizontal = 22.dp),
                color = Color.Black,
                thickness = 1.dp,
                startIndent = 0.dp
            )

        }
        // A 12dp spacer after the last divider ends the list.
        item {
            Spacer(Modifier.height(12.dp))
        }
    }
}

/*
 * Renders a brand-picker dialog driven by the view model's brandsState flow: a loading screen, an
 * error screen with back navigation, or a search-and-select panel. The search text is held locally
 * and passed to searchBrands only when it changes, while picks go to changeSelectedBrand and also
 * update a local selected-id state that drives the radio buttons. RadioButtonList draws the brands
 * grouped under letter headers, and SelectedBrand shows the view model's current pick as a chip.
 * Both clear actions send two empty strings to changeSelectedBrand and reset the local id, so the
 * view model and the checked button stay in step.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.HeaderBar
import de.alrolia.shop.view.ui.common.ErrorScreen
import de.alrolia.shop.view.ui.common.LoadingScreen
import de.alrolia.shop.view.viewmodel.BrandListingState as BrandsUiState
import de.alrolia.shop.view.viewmodel.BrandsViewModel

@Composable
fun BrandsDialogScreen(
    viewModel: BrandsViewModel,
    onClose: () -> Unit,
    navController: NavController
) {
    // Each new emission from brandsState recomposes this function. Because `state` is a delegated
    // local, Kotlin cannot smart-cast it, which is why every branch below casts again with `as`.
    val state by viewModel.brandsState.collectAsState()
    when (state) {
        is BrandsUiState.DataRetrieved -> {
            // Seeded only from the first DataRetrieved state, because `remember` has no key; after
            // that it changes only through RadioButtonList and the clear actions. It is dropped if the state leaves
            // DataRetrieved and is seeded again on return.
            val selectedBrandId = remember {
                mutableStateOf(
                    (state as BrandsUiState.DataRetrieved).selectedBrandId
                )
            }
            Surface {
                Column {
                    // The query lives only in this composition. It survives the isLoading toggles
                    // inside DataRetrieved but starts empty again if the state leaves
                    // DataRetrieved and comes back.
                    var text by remember {
                        mutableStateOf("")
                    }
                    // The second argument closes the dialog. The trailing lambda clears the
                    // selection on both sides, so no radio button stays checked after the view
                    // model drops the brand.
                    HeaderBar(stringResource(R.string.select_brand), { onClose() })
                    { viewModel.changeSelectedBrand("", ""); selectedBrandId.value = "" }
                    Divider()
                    OutlinedTextField(value = text, {
                        // The comparison ensures a search is sent only for real edits. For
                        // example, typing "d" after "a" calls searchBrands("ad") once, while a
                        // callback carrying the unchanged text triggers no search.
                        if (text != it)
                            viewModel.searchBrands(it)
                        text = it
                    }, modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp),
                        label = { Text(text = stringResource(id = R.string.brands_search_hint)) },
                        trailingIcon = {
                            Icon(Icons.Filled.Search, contentDescription = null, tint = colorResource(
                                id = R.color.black
                            ))
                        },
                        singleLine = true,
                        colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = colorResource(id = R.color.main)))

                    // While a search is loading, only the chip and the list are replaced by
                    // LoadingScreen. The header and the search field stay visible, so typing can
                    // continue.
                    if ((state as BrandsUiState.DataRetrieved).isLoading) {
                        LoadingScreen()
                    } else {
                        // The chip reads the name from the view model, not from the local id. An
                        // empty name hides the chip even if a radio button is still checked
                        // locally.
                        if ((state as BrandsUiState.DataRetrieved).selectedBrandName.isNotEmpty()) {
                            SelectedBrand(selectedBrand = (state as BrandsUiState.DataRetrieved).selectedBrandName)
                            { viewModel.changeSelectedBrand("", ""); selectedBrandId.value = "" }
                        }

                        // An empty map, for example before any search or when nothing matches,
                        // shows the hint text instead of the list.
                        if ((state as BrandsUiState.DataRetrieved).listOfBrandsByCharacters.isNotEmpty()) {
                            // The local id state is passed down so the list can mark the clicked
                            // row itself. The callback only tells the view model the name and id
                            // of the pick.
                            RadioButtonList(
                                list = (state as BrandsUiState.DataRetrieved).listOfBrandsByCharacters,
                                selectedButtonId = selectedBrandId
                            ) { selectedRadioButton ->
                                viewModel.changeSelectedBrand(
                                    selectedRadioButton.text,
                                    selectedRadioButton.id
                                )
                            }
                        } else {
                            Text(
                                text = stringResource(id = R.string.start_typing_to_see_brands),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 16.dp),
                                style = AppTypography.typography.body1,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
        is BrandsUiState.Error -> {
            // The message comes from a string resource id in the error state. The screen's action
            // navigates back up rather than retrying.
            ErrorScreen(
                error = stringResource((state as BrandsUiState.Error).messageResourceId)
            ) { navController.navigateUp() }
        }
        // Loading is matched by equality, not `is`. Any other state falls into the empty else
        // branch and renders nothing.
        BrandsUiState.Loading -> {
            LoadingScreen()
        }
        else -> {}
    }
}

/**
 * Each map entry emits one unkeyed header item showing its letter, followed by one row per brand
 * in the map's iteration order. Rows are keyed by id, so ids must be unique across all letters,
 * because LazyColumn throws on a duplicate key. Selection is a single shared id, so at most one
 * row looks selected at a time.
 */
@Composable
fun RadioButtonList(
    list: Map<Char, List<RadioButtonState>>,
    selectedButtonId: MutableState<String>,
    onItemSelected: (RadioButtonState) -> Unit
) {

    LazyColumn {
        list.forEach { brandList ->
            item {
                Box(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(horizontal = 18.dp)
                            .padding(top = 24.dp),
                        text = brandList.key.toString(),
                        color = colorResource(id = R.color.main),
                        fontSize = 16.sp,
                        style = AppTypography.subtitle,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // The key keeps each row's identity stable when search results reorder the list.
            items(items = brandList.value, key = { item ->
                item.id
            }) { radioButton ->
                Column {
                    Row(
                        modifier = Modifier.padding(vertical = 8.dp),
                        verticalAlignment = CenterVertically
                    ) {
                        // Only the radio button handles clicks; tapping the brand text does
                        // nothing. On click, the caller is notified first, and then the shared id
                        // is set, which recomposes every row's selected state and text color.
                        RadioButton(
                            selected = selectedButtonId.value == radioButton.id,
                            onClick = {
                                onItemSelected(radioButton)
                                selectedButtonId.value = radioButton.id
                            },
                            modifier = Modifier.padding(0.dp),
                            colors = RadioButtonDefaults.colors(
                                selectedColor = colorResource(id = R.color.main)
                            )
                        )
                        // The text turns the main color when its row's id matches the shared
                        // selection and uses the dark grey otherwise, mirroring the radio button.
                        Text(
                            text = radioButton.text,
                            modifier = Modifier.fillMaxWidth(),
                            color = if (selectedButtonId.value == radioButton.id) {
                                colorResource(id = R.color.main)
                            } else {
                                colorResource(id = R.color.black_333333)
                            },
                            fontSize = 14.sp,
                            style = AppTypography.body,
                            textAlign = TextAlign.Start
                        )
                    }
                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = Color.LightGray,
                        thickness = 1.dp,
                    )
                }
            }
        }
    }
}

/**
 * Emits a label, a chip and a divider directly into the caller's layout without a container of its
 * own, so they stack inside the surrounding Column.
 */
@Composable
fun SelectedBrand(selectedBrand: String, onClick: () -> Unit) {
    Text(
        text = stringResource(id = R.string.selected_brand) + ":",
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp)
            .padding(top = 16.dp),
        color = colorResource(id = R.color.black_333333),
        fontSize = 16.sp,
        style = AppTypography.subtitle
    )
    // The whole chip surface is clickable, not just the x image, and a tap anywhere on it runs
    // onClick, which the caller uses to clear the selection.
    Surface(
        modifier = Modifier
            .padding(start = 18.dp, top = 12.dp)
            .clickable { onClick() },
        color = colorResource(id = R.color.main)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalAlignment = CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_x_inside_circle),
                contentDescription = "x button",
                modifier = Modifier.padding(end = 12.dp)
            )
            Text(
                text = selectedBrand,
                Modifier.padding(vertical = 8.dp),
                color = colorResource(id = R.color.white),
                fontSize = 14.sp,
                style = AppTypography.subtitle
            )
        }
    }
    Divider(
        modifier = Modifier.padding(top = 16.dp)
    )
}

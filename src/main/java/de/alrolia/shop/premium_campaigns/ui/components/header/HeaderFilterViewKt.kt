/*
 * Draws a horizontal bar of category filter chips and hands every click back to the caller,
 * keeping no selection state of its own. HeaderFilterView lays out already-selected categories
 * first, then the available ones, building each chip with CategoryFilterButton. A click on a
 * selected chip calls onCategoryUnselected, and a click on an unselected chip calls
 * onCategorySelected. The caller must then pass updated lists to show the change.
 */
package de.alrolia.shop.premium_campaigns.ui.components.header

import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.view.ui.AppTypography
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding

/**
 * Renders one chip in one of two styles. Selected: dark fill, white text, an X icon and a 0.dp
 * border. Unselected: white fill, dark text and a 1.dp dark border.
 */
@Composable
fun CategoryFilterButton(
    category: Category,
    isSelectedFilter: Boolean,
    onFilterClicked: (Category) -> Unit
) {
    val fillColor: Color = if (isSelectedFilter) {
        colorResource(id = R.color.black_333333)
    }else {
        colorResource(id = R.color.white)
    }
    val borderShape = RoundedCornerShape(4.dp)
    // Modifier order matters here. The 8.dp top padding comes before background, so that gap stays
    // unpainted. The border is drawn on the same rounded edge as the fill, and the 10/8 dp padding
    // after it insets the icon and text.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .background(fillColor, borderShape)
            .border(
                BorderStroke(
                    if (isSelectedFilter) 0.dp else 1.dp,
                    colorResource(id = R.color.black_333333)
                ),
                borderShape
            )
            .padding(horizontal = 10.dp, vertical = 8.dp)
            .clickable { onFilterClicked(category) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Only selected chips get the 10.dp icon.
        if (isSelectedFilter) {
            Image(
                modifier = Modifier.size(10.dp),
                painter = painterResource(id = R.drawable.ic_x),
                contentDescription = "",
                colorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    BlendModeColorFilter(
                        colorResource(
                            id = R.color.white,
                        ),
                        BlendMode.SrcIn,
                    )
                } else {
                    ColorFilter.tint(
                        colorResource(
                            id = R.color.white,
                        ),
                        BlendMode.SrcIn,
                    )
                },
            )
        }
        // The text colour is the inverse of the fill, so it stays readable in both states.
        Text(
            text = category.name,
            color = if (isSelectedFilter) colorResource(id = R.color.white) else colorResource(
                id = R.color.black_333333
            ),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            style = AppTypography.smallTypography
        )
    }
}

/**
 * Selected chips come first, then available ones. Example: selected [A], filters [B, C], not
 * loading gives A(x), B, C; while loading it gives only A. The two lists are not de-duplicated, so
 * a category in both appears twice.
 */
@Composable
fun HeaderFilterView(
    categoryFilters: List<Category>,
    selectedCategories: List<Category>? = null,
    isFilterLoading: Boolean = false,
    onCategorySelected: (Category) -> Unit,
    onCategoryUnselected: (Category) -> Unit
) {
    // The 8.dp bottom padding sits outside the white background and is left unpainted. The second
    // padding insets the chips inside the white area.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .background(colorResource(R.color.white))
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A null list skips this section entirely. Items are built by index with no key, so chips
        // are matched by position between recompositions.
        selectedCategories?.let { selectedFiltersList ->
            items(
                count = selectedFiltersList.size,
            ) {
                CategoryFilterButton(
                    category = selectedFiltersList[it],
                    isSelectedFilter = true,
                    onFilterClicked = { category -> onCategoryUnselected.invoke(category) }
                )
            }
        }
        // While filters load, only the selected chips stay visible.
        if (!isFilterLoading) {
            items(
                count = categoryFilters.size,
            ) {
                CategoryFilterButton(
                    category = categoryFilters.get(it),
                    isSelectedFilter = false,
                    onFilterClicked = { category -> onCategorySelected.invoke(category) }
                )
            }
        }
    }
}

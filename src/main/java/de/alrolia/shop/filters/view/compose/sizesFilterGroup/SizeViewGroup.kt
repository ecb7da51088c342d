/*
 * Builds the collapsible "size" section of the filter screen from a precomputed SizeViewGroupData.
 * The header toggles a locally remembered expanded flag, and only when expanded does the body
 * render: optional user-sizes block, search box, no-result hint, popular sizes, a divider, then a
 * wrapping grid of size chips. The search text and switch state are owned by the caller and only
 * passed through. Any size tap in the popular block or the grid goes to sizePressed, while
 * onFilterValueClicked goes only to the user-sizes block.
 */
package de.alrolia.shop.filters.view.compose.sizesFilterGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.filters.view.compose.FilterHeader
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.view.ui.AppTypography
import sizefilter.SizeViewGroupData

/**
 * The opt-in is needed for FlowRow, which belongs to Compose's experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SizeViewGroup(
    sizeViewGroupData: SizeViewGroupData,
    sizePressed: (FilterValue) -> Unit,
    searchedText: String,
    onSearchedTextChange: (String) -> Unit,
    isUserSizesSwitchOn: Boolean,
    onUserSizesClicked: (Boolean) -> Unit,
    onFilterValueClicked: (FilterValue) -> Unit,

    ) {
    // Expansion is plain remembered state, so the section starts collapsed and goes back to
    // collapsed whenever this composable leaves composition.
    val (isExpanded, setIsExpanded) = remember {
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.white))
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The header receives the negated expansion flag and a lambda that flips it, so every
        // header tap toggles the body open or closed.
        FilterHeader(
            stringResource(R.string.size),
            sizeViewGroupData.selectedSizesText,
            !isExpanded,
            { setIsExpanded(!isExpanded) }
        )
        if (isExpanded) {
            // When there are no user sizes, the spacer below keeps the same 16dp gap between the
            // header and the search box.
            if (sizeViewGroupData.hasUserSizes) {
                UserSizesComponent(
                    sizeViewGroupData = sizeViewGroupData,
                    onUserSizesClicked = onUserSizesClicked,
                    isUserSizesSwitchOn = isUserSizesSwitchOn,
                    onFilterValueClicked = onFilterValueClicked,
                )
            } else {
                Spacer(modifier = Modifier.height(16.dp))
            }

            // The field shows searchedText as given and reports edits upward, so the caller must
            // feed back the new text and a refiltered searchedSizes.
            SearchSizeBoxComponent(
                searchedText = searchedText,
                onSearchedTextChange = onSearchedTextChange
            )

            val sizes = sizeViewGroupData.searchedSizes
            // The hint needs both conditions, so an empty list with a blank query shows nothing.
            // For example, query "xl" with no matches shows the hint, but query "" does not.
            if (sizes.isEmpty() && searchedText.isNotBlank()) {
                Text(
                    stringResource(R.string.search_size_no_result),
                    modifier = Modifier.padding(top = 4.dp),
                    style = AppTypography.typography.body1.copy(
                        color = colorResource(id = R.color.gray_858585),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                    )
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            // The divider below appears only if the popular block has selected or unselected
            // entries, so an empty popular block leaves no stray line.
            PopularSizesComponent(sizeViewGroupData, sizePressed)

            if (sizeViewGroupData.selectedPopularSizes.isNotEmpty() || sizeViewGroupData.popularSizes.isNotEmpty()) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                )
            }

            // Chips wrap onto new lines with 8dp gaps. Their order is fixed: selected sizes first,
            // then search matches, then all other sizes.
            FlowRow(
                modifier = Modifier.padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Selected chips always use the selected style and are not marked as search
                // results.
                sizeViewGroupData.selectedSizes.forEach {
                    SizeItemComponent(
                        filterValue = it,
                        isSelected = true,
                        onClick = { sizePressed(it) }
                    )
                }
                // Search matches get the darker border, which sets them apart from the
                // grey-bordered other sizes below.
                sizes.forEach {
                    SizeItemComponent(
                        filterValue = it,
                        isSelected = false,
                        isSearch = true,
                        onClick = { sizePressed(it) },
                    )
                }
                sizeViewGroupData.otherSizes.forEach {
                    SizeItemComponent(
                        filterValue = it,
                        isSelected = false,
                        onClick = { sizePressed(it) },
                    )
                }
            }
        }
    }
}

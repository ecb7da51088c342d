/*
 * Shows a swipeable gallery of product images that opens on the selected image. Above it sits a
 * grey header with a back arrow and an "x of y" position counter. A coroutine copies the pager's
 * current page into a separate state value, and the header reads that value, so the counter
 * follows each swipe.
 */
package de.alrolia.shop.view.ui.second_hand.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

import model.ProductImage

import de.alrolia.shop.R
import de.alrolia.shop.model.response.GalleryModel
import de.alrolia.shop.view.ui.common.ImageComponent

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ImageGallery(galleryModel: GalleryModel, navController: NavController) {
    // The starting page is the selected item's position in the list, found by equality.
    val initialPage = galleryModel.list.indexOf(galleryModel.selectedItem)
    val pagerState = rememberPagerState(initialPage = initialPage)
    // Seeded with the start page, so the counter is right before the flow first emits.
    val currentSelection = remember { mutableStateOf(initialPage) }

    // Keyed on the pager state, so collection starts once and runs while this composable stays
    // composed; snapshotFlow emits on each change of currentPage.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            currentSelection.value = page
        }
    }

    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.LightGray),
        ) {
            Image(
                painter = painterResource(id = R.drawable.arrow_left),
                contentDescription = "back arrow",
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterStart)
                    .clickable {
                        navController.navigateUp()
                    },
            )
            // Page indexes start at zero, so index 2 in a list of 5 is shown as 3 of 5.
            Text(
                text = stringResource(R.string.x_of_y, currentSelection.value + 1, galleryModel.list.size),
                modifier = Modifier
                    .align(Alignment.Center),
            )
        }
        // Each page wraps its item's urlOrUri as an uploaded image that fills the page.
        HorizontalPager(count = galleryModel.list.size, state = pagerState) {
            val model = galleryModel.list[it]
            ImageComponent(
                image = ProductImage.UploadedImage(model.urlOrUri),
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

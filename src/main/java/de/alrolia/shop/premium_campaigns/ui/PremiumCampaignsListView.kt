/*
 * Shows a premium campaign list in a Scaffold with two floating buttons, one to scroll back to the
 * top and one to open the filter. Local Compose state holds the zoomed image dialog, the category
 * selection, the scroll direction and the wishlist size picker. The zoom state holders and the
 * category setters go to PremiumCampaignsListContent, which adds the list items. Favorite taps go
 * through onFavoritePressed, which shows a snackbar, favorites the only variant directly, or opens
 * the size picker.
 */
package de.alrolia.shop.premium_campaigns.ui

import android.graphics.RectF
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.premium_campaigns.ui.components.ZoomedImageDialog
import de.alrolia.shop.view.wishlist.WishlistSizeSelectView
import kotlinx.coroutines.launch

@Composable
fun PremiumCampaignsListView(
    data: PremiumCampaignsState.DataRetrieved,
    lazyColumnListState: LazyListState,
    appBarHeight: Int = 0,
    filterSelected: Boolean = false,
    onProductClicked: (productUuid: String) -> Unit,
    onFavoriteClicked: (Product, variantUuid: String) -> Unit,
    onShareClick: (product: Product) -> Unit,
    onCategorySelected: (Category?) -> Unit = {},
    onFilterButtonClicked: () -> Unit = {},
    paddingValues: PaddingValues = PaddingValues(0.dp),
    isPriceHitEnabled: Boolean,
    isPolishLanguage: Boolean,
    agbClicked: () -> Unit,
    imprintClicked: () -> Unit,
    privacyPoliceClicked: () -> Unit,
    privacySettingsClicked: () -> Unit,
    showWishlistOneSizeSnackBar: () -> Unit,
    shouldShowShare: Boolean,
) {
    // The MutableState objects are kept, not just delegated, because they are passed whole to
    // PremiumCampaignsListContent, which can read and write them; the delegated vars read and
    // write the same state here.
    val showZoomDialogState = remember { mutableStateOf(ShowZoomDialogState(showDialog = false, image = "")) }
    var showZoomDialog by showZoomDialogState
    // Starts as an empty RectF rather than null; the dialog's onPlaced callback overwrites it with
    // the button bounds, and the same holder is shared with the list content.
    val buttonRectangleState = remember { mutableStateOf<RectF?>(RectF()) }
    var buttonRectangle by buttonRectangleState
    val isZoomDialogButtonHoveredState = remember { mutableStateOf(false) }
    var isZoomDialogButtonHovered by isZoomDialogButtonHoveredState
    // The first value is the product whose sizes are offered and the second is the visibility
    // flag; the picker is drawn only when the flag is true and the product is non-null.
    var showWishListDialog by remember { mutableStateOf(Pair<Product?, Boolean>(null, false)) }

    // The button color follows the hover flag, which is not set here; its holder is handed to the
    // list content.
    if (showZoomDialog.showDialog) {
        ZoomedImageDialog(
            image = showZoomDialog.image,
            color = if (isZoomDialogButtonHovered) colorResource(R.color.main) else colorResource(R.color.black_434343),
            appBarHeight = appBarHeight,
            onPlaced = { rectangle -> buttonRectangle = rectangle },
        )
    }

    // Null means no category selection yet; the setters are passed down so the list content can
    // change the selection.
    val (selectedCategories, setSelectedCategories) = remember { mutableStateOf<List<Category>?>(null) }
    val (selectedParentCategory, setSelectedParentCategory) = remember { mutableStateOf<Category?>(null) }

    // Jump back to the top whenever the category selection changes
    LaunchedEffect(selectedCategories) {
        // LaunchedEffect also runs on first composition, so the list is scrolled to index 0 once
        // at start as well as after each change of selectedCategories.
        lazyColumnListState.scrollToItem(0)
    }

    val coroutineScope = rememberCoroutineScope()
    var isScrollToTopVisible by remember { mutableStateOf(false) }
    var previousItemPos by remember { mutableStateOf(0) }

    // Keyed on the list state, so the collector restarts only if a different LazyListState is
    // passed in.
    LaunchedEffect(lazyColumnListState) {
        snapshotFlow { lazyColumnListState.firstVisibleItemIndex }
            .collect {
                // The button shows only while the first visible index grows, that is while
                // scrolling down: previous 3 and new 5 gives true, new 2 gives false. The first
                // emission, 0 against 0, gives false.
                isScrollToTopVisible = (it > previousItemPos)
                previousItemPos = it
            }
    }

    // With exactly one variant and one selected variant, only the snackbar is shown. With one
    // variant otherwise, it is favorited at once. Zero or several variants open the size picker.
    val onFavoritePressed: (Product) -> Unit = { product ->
        if (product.variants.size == 1 && product.selectedVariants.size == 1) {
            showWishlistOneSizeSnackBar()
        } else if (product.variants.size == 1) {
            product.variants.firstOrNull()?.let {
                // A variant with a null uuid is silently skipped.
                it.uuid?.let { variantId -> onFavoriteClicked(product, variantId) }
            }
        } else {
            showWishListDialog = Pair(product, true)
        }
    }

    Scaffold(
        modifier = Modifier.padding(paddingValues),
        topBar = {},
        floatingActionButton = {
            Column(
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Fades the scroll-to-top button in and out instead of removing it abruptly.
                AnimatedVisibility(
                    visible = isScrollToTopVisible,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // onClick is not a suspend function, so the animated scroll is launched in the
                    // remembered coroutine scope.
                    FloatingActionButton(
                        onClick = { coroutineScope.launch { lazyColumnListState.animateScrollToItem(0) } },
                        backgroundColor = colorResource(R.color.white),
                    ) {
                        Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null)
                    }
                }
                FloatingActionButton(
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                    onClick = onFilterButtonClicked,
                    backgroundColor = colorResource(R.color.white),
                ) {
                    // The tint marks whether a filter is currently active.
                    Icon(
                        imageVector = Icons.Filled.Menu,
                        contentDescription = null,
                        tint = if (filterSelected) colorResource(R.color.main) else colorResource(R.color.black_434343),
                    )
                }
            }
        },
        backgroundColor = colorResource(id = R.color.main_background),
        content = { padding ->
            if (showWishListDialog.second) {
                showWishListDialog.first?.let { product ->
                    WishlistSizeSelectView(
                        sizeVariants = product.variants.map {
                            // map returns the same variant instances, so this sets isFavorite on
                            // the product's own variants; the flag is only ever set to true here,
                            // never cleared.
                            if (product.selectedVariants.any { variant -> variant.uuid == it.uuid } ) {
                                it.isFavorite = true
                            }
                            it
                        },
                        onCancelButtonClicked = { showWishListDialog = Pair(null, false) },
                        onAddSizeSelectedToFavorite = { variant ->
                            onFavoriteClicked(product, variant.uuid.orEmpty())
                            showWishListDialog = Pair(null, false)
                        },
                    )
                }
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.main_background))
                    .padding(padding),
                state = lazyColumnListState,
            ) {
                // The call returns a function, which is invoked with this LazyColumn's scope so
                // that its items are added to this list.
                PremiumCampaignsListContent(
                    data,
                    filterSelected,
                    selectedCategories,
                    setSelectedCategories,
                    setSelectedParentCategory,
                    onCategorySelected,
                    selectedParentCategory,
                    onProductClicked,
                    isPriceHitEnabled,
                    shouldShowShare,
                    onFavoritePressed,
                    onShareClick,
                    showZoomDialogState,
                    buttonRectangleState,
                    isZoomDialogButtonHoveredState,
                    isPolishLanguage,
                    agbClicked,
                    imprintClicked,
                    privacyPoliceClicked,
                    privacySettingsClicked,
                )(this)
            }
        },
    )
}

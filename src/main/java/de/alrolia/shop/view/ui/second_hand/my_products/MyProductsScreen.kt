/*
 * Renders the seller's own second-hand product list from the view model's `uiState`, choosing a
 * loading screen, a product grid, an empty-page card or an error dialog per state. In the data
 * state, a first-product dialog can appear on top of the grid. That dialog is gated by a local
 * remembered flag and by the persisted `firstShProductCreated` preference, which either dialog
 * button sets to true. When the caller passes `afterSuccessfulProductEdited`, a slide-in toast
 * runs over the grid for five seconds.
 */
package de.alrolia.shop.view.ui.second_hand.my_products

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.collectAsState
import de.alrolia.shop.R
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.model.response.product.SHCreateProductModel
import de.alrolia.shop.model.utils.formatPrice
import de.alrolia.shop.view.ui.common.BannerType
import de.alrolia.shop.view.ui.common.GenericDialog
import de.alrolia.shop.view.ui.common.GenericDialogMessageModel
import de.alrolia.shop.view.ui.common.HeaderComposableModel
import de.alrolia.shop.view.ui.common.AlroliaPrimaryButton
import de.alrolia.shop.view.ui.common.LoadingScreen
import de.alrolia.shop.view.ui.common.ProductCard
import de.alrolia.shop.view.ui.common.ProductCardModel
import de.alrolia.shop.view.ui.common.HeaderRowComposable as headerRowComposable
import de.alrolia.shop.view.ui.second_hand.screen.EmptyPageCard
import de.alrolia.shop.view.ui.second_hand.my_products.MyProductsState as MyProductsUiState
import kotlinx.coroutines.delay

/**
 * Toast that is invisible when first composed, appears one second later, stays for
 * `displayDuration` milliseconds, then animates out. With `displayDuration` 5000 it is visible
 * from about 1 s to 6 s after entering composition.
 */
@Composable
fun AnimatedSlideInToast(displayDuration: Long) {
    // Remembered so the visibility survives recomposition. `LaunchedEffect(Unit)` runs its timing
    // sequence once each time this composable enters the composition.
    val isVisible = remember { mutableStateOf(false) }

    // Show the toast after a short delay and hide it again after displayDuration
    LaunchedEffect(Unit) {
        delay(1000)
        isVisible.value = true
        delay(displayDuration)
        isVisible.value = false
    }

    // `initialOffsetY` takes pixels, so the current density converts 100.dp, and the negative
    // value starts the toast above its final position.
    val density = LocalDensity.current

    // Enter combines a slide from above, a top-anchored expansion and a fade from half opacity.
    // Exit uses a one-second slide plus shrink and fade.
    AnimatedVisibility(
        visible = isVisible.value,
        enter = slideInVertically(initialOffsetY = { -with(density) { 100.dp.roundToPx() } }) +
                expandVertically(expandFrom = Alignment.Top) + fadeIn(initialAlpha = 0.5f),
        exit = slideOutVertically(animationSpec = tween(1000)) +
                shrinkVertically() + fadeOut()
    ) {
        animatedVisibilityLambda(this)
    }
}

@Composable
fun MyProductsScreen(
    afterSuccessfulProductEdited: Boolean,
    viewModel: MyProductsViewModel,
    onProductClick: (model: SHCreateProductModel) -> Unit,
    onEmptyPageButtonClick: () -> Unit,
    onBackClick: () -> Unit,
    onAddProductPressed: () -> Unit,
    onAddAnotherItemClick: () -> Unit,
) {
    // Collecting as state recomposes the screen whenever the view model emits a new
    // `MyProductsState`.
    val state by viewModel.uiState.collectAsState()
    // Only held for this composition. Leaving and re-entering the screen resets it to true, and
    // the stored preference then decides whether the dialog returns.
    val showFirstProductDialog = remember { mutableStateOf(true) }

    Scaffold(
        topBar = {
            headerRowComposable(
                HeaderComposableModel(
                    stringResource(R.string.my_products),
                    R.drawable.ic_arrow_back,
                ),
                modifier = Modifier.zIndex(2f).background(Color.White),
                onCloseListener = onBackClick
            )
        },
        backgroundColor = colorResource(R.color.main_background)
    ) {
        when (val screenState = state) {
            MyProductsUiState.Initial -> LoadingScreen()

            is MyProductsUiState.DataRetrieved -> {
                // Shows the dialog only when the list has zero or one product and the preference
                // is not yet set. A missing key reads as false, so the dialog appears on a fresh
                // install.
                if (showFirstProductDialog.value && screenState.data.size <= 1 &&
                    (viewModel.persistentSharedPreferences.sharedPreferences.getBoolean(
                        "firstShProductCreated",
                        false,
                    ) == false)
                ) {
                    // Both actions store true so the dialog is not offered again. Only "see
                    // listing" also hides it locally; the add action hands off to the caller's
                    // navigation.
                    MyProductsFirstProductDialog(
                        onSeeListingPressed = {
                            viewModel.persistentSharedPreferences.sharedPreferences.saveBoolean(
                                "firstShProductCreated",
                                true,
                            )
                            showFirstProductDialog.value = false
                        },
                        onAddProductPressed = {
                            viewModel.persistentSharedPreferences.sharedPreferences.saveBoolean(
                                "firstShProductCreated",
                                true,
                            )
                            onAddProductPressed()
                        },
                    )
                }

                Column {
                    // No bottom padding here because the grid's own 8.dp content padding already
                    // separates it from the button.
                    AlroliaPrimaryButton(
                        Modifier.fillMaxWidth().padding(start = 8.dp, top = 8.dp, end = 8.dp),
                        { onAddAnotherItemClick() },
                        6f,
                    ) {
                        Text(text = stringResource(R.string.add_another_item))
                    }

                    // The scaffold's inner padding goes only to the grid, leaving the button above
                    // it unpadded. Products are laid out in two fixed columns.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.padding(it),
                        state = rememberLazyGridState(),
                        contentPadding = PaddingValues(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Each card title puts the size in brackets before the name, e.g. size "M"
                        // and name "Jacket" give "[M] Jacket". An empty `brandName` falls back to
                        // `brand`. The image is the first user image, else the first original
                        // image, else an empty string.
                        items(
                            items = screenState.data,
                        ) { product ->
                            ProductCard(
                                modifier = Modifier.height(225.dp),
                                data = ProductCardModel(
                                    id = product.productUuid.orEmpty(),
                                    title = "[${product.size.size}] ${product.name}",
                                    subtitle = product.brandName.ifEmpty { product.brand },
                                    price = product.price.formatPrice(),
                                    productImage = product.userProductImages.firstOrNull()
                                        ?: product.originalProductImages.firstOrNull().orEmpty(),
                                    bannerType = when {
                                        // Checked first, so a product that is both draft and
                                        // editable gets the DRAFT banner. Anything neither draft
                                        // nor editable is shown as SOLD.
                                        product.draft -> BannerType.DRAFT
                                        product.editable -> BannerType.ACTIVE
                                        else -> BannerType.SOLD
                                    },
                                ),
                            ) { onProductClick(product) }
                        }
                    }
                }

                // Placed after the grid in this branch, so the toast is only shown while data is
                // displayed and disappears with it on a state change.
                if (afterSuccessfulProductEdited) {
                    AnimatedSlideInToast(5000)
                }
            }

            MyProductsUiState.Empty -> EmptyPageCard(
                title = stringResource(R.string.sell_first_product),
                onButtonClick = onEmptyPageButtonClick,
            )

            is MyProductsUiState.Error -> {
                // A non-empty message text wins. The string resource is looked up only when the
                // message is empty, and if both are empty no dialog is shown.
                val content =
                    screenState.message.ifEmpty { stringResource(id = screenState.messageResourceId) }

                if (content.isNotEmpty()) {
                    GenericDialog(
                        model = GenericDialogMessageModel(
                            title = content,
                        ),
                    )
                }
            }
        }
    }
}

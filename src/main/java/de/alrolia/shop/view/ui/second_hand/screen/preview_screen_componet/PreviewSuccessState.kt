/*
 * Shows the loaded preview of a second-hand product listing. A header image stays fixed behind a
 * transparent scrolling column, and a tall spacer at the top of that column keeps the image
 * visible until the user scrolls. Below it come the seller info, name and price, an image grid,
 * optional sections and the legal footer. All navigation goes through the passed NavController
 * using generated fragment actions. The view model is used only to submit a draft, and which
 * sections appear depends on the product's draft, editable, materialComponents and
 * careInstructions values.
 */
package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import de.alrolia.shop.R
import de.alrolia.shop.model.response.GalleryImageModel
import de.alrolia.shop.model.response.GalleryModel
import de.alrolia.shop.view.fragment.ActionSHPagePreviewFragmentToMyProductsFragment
import de.alrolia.shop.view.fragment.ActionSHPagePreviewFragmentToSecondHandImageGalleryFragment
import de.alrolia.shop.view.fragment.ActionSHPagePreviewFragmentToSecondHandResellProductsFragment as ActionSHPagePreviewFragmentToSellProductFragment
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.GridPadding
import de.alrolia.shop.view.ui.common.VerticalGrid
import de.alrolia.shop.view.ui.second_hand.product.ShippingOptionRowWithHeader as shippingOptionRowWithHeader
import de.alrolia.shop.view.utils.LegalContentComponent
import de.alrolia.shop.view.viewmodel.SHPreviewScreenViewModel
import de.alrolia.shop.view.viewmodel.SellProductState

/**
 * The four legal callbacks are not used here; they are handed unchanged to the legal footer at the
 * bottom of the scroll content.
 */
@Composable
fun PreviewSuccessState(
    navController: NavController,
    state: SellProductState.UserDataLoaded,
    viewModel: SHPreviewScreenViewModel,
    agbClicked: () -> Unit,
    imprintClicked: () -> Unit,
    privacyPoliceClicked: () -> Unit,
    privacySettingsClicked: () -> Unit,
) {
    // Replaces the default back behaviour, so system back always opens my products with
    // wasProductEdited set to false instead of popping to the previous destination.
    BackHandler(
        onBack = { navController.navigate(ActionSHPagePreviewFragmentToMyProductsFragment(wasProductEdited = false)) }
    )

    // Inside this block product fields such as draft and editable are read without a prefix, and
    // this@with is the product data object itself, which is passed to navigation and the
    // collapsible sections.
    with(state.productData) {
        // Prefers the first user image and falls back to the first original image, then to an
        // empty string. For example, with no user images and originals [a, b], the header shows a.
        val firstImage: String = userProductImages.firstOrNull() ?: originalProductImages.firstOrNull().orEmpty()
        Box {
            // The header back button opens the sell screen in edit mode with the current product
            // data.
            ImagePreviewWithButtons(
                false,
                imageUrl = firstImage,
                onBackButtonClick = {
                    navController.navigate(
                        ActionSHPagePreviewFragmentToSellProductFragment(
                            productData = this@with,
                            isEditScreen = true
                        )
                    )
                }
            )

            // Drafts get a banner drawn after the image in the same Box, so it stacks on top of
            // the image.
            if (draft) {
                HeaderInformationBanner()
            }

            // Transparent scroll content; the spacer keeps the image preview behind it visible
            Column(
                Modifier
                    .background(Color.Transparent)
                    .verticalScroll(rememberScrollState())
            ) {
                // The scroll content starts 368dp down, so the image underneath is exposed until
                // the user scrolls.
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(368.dp)
                )

                Text(
                    text = stringResource(id = R.string.second_hand_tag),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = colorResource(R.color.black_50_percent_transparency)),
                    color = colorResource(id = R.color.white),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = AppTypography.smallTypography
                )
                // The white background hides the header image once this part scrolls over it.
                Column(
                    Modifier
                        .background(Color.White)
                        .padding(bottom = 16.dp)
                ) {
                    // In preview mode, editing just pops back to the previous screen. Otherwise it
                    // navigates to the sell screen in edit mode with the product data.
                    UserInformation(state = state,
                        onEditButtonClick = {
                            if (state.isPreview) {
                                navController.popBackStack()
                            } else {
                                navController.navigate(
                                    ActionSHPagePreviewFragmentToSellProductFragment(
                                        state.productData,
                                        isEditScreen = true
                                    )

                                )
                            }
                        })

                    ProductNameAndPrice(state.productData)

                    // Computed once here so the grid and the tap handler share the same list. The
                    // gallery order then matches the grid order.
                    val userImages = getUserImagesWithoutAddMore()
                    VerticalGrid(
                        columns = 3,
                        items = userImages,
                        gridPadding = GridPadding(
                            8.dp, 8.dp, 8.dp,
                            8.dp, 8.dp
                        ),
                    ) { item ->
                        ImageCard(item) { imagesComponent ->
                            val galleryImageModels = ArrayList<GalleryImageModel>(
                                userImages.size
                            )
                            // Builds the gallery list from every grid image in order. For example,
                            // with three images and a tap on the second, the gallery gets all
                            // three images and the second one as its selection.
                            for (model in userImages) {
                                galleryImageModels.add(GalleryImageModel(model.uriOrUrl))
                            }
                            // The selected image is a separate model built from the tapped item's
                            // uriOrUrl, not an element taken from the list.
                            val image = GalleryImageModel(imagesComponent.uriOrUrl)
                            val galleryModel =
                                GalleryModel(galleryImageModels, image)

                            navController.navigate(
                                ActionSHPagePreviewFragmentToSecondHandImageGalleryFragment(
                                    galleryModel
                                )
                            )
                        }
                    }

                    Benefits()

                    // Only drafts get a submit button. It passes the whole product data to
                    // submitDraftItem.
                    if (draft) {
                        Button(
                            onClick = { viewModel.submitDraftItem(state.productData) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(id = R.color.main)
                            )
                        ) { Text(text = stringResource(R.string.submit)) }
                    }
                    // The description section is always shown, unlike the material and care
                    // sections below.
                    CollapsibleShComponent(
                        title = R.string.product_details_title,
                        data = this@with,
                        type = CollapsibleShComponentType.Description
                    )
                    // The material section is skipped when materialComponents is null or empty.
                    if (!materialComponents.isNullOrEmpty()) {
                        CollapsibleShComponent(
                            title = R.string.material_components,
                            data = this@with,
                            type = CollapsibleShComponentType.Material
                        )
                    }
                    // The care section appears only when careInstructions has at least one entry.
                    if (careInstructions.isNotEmpty()) {
                        CollapsibleShComponent(
                            title = R.string.care_instructions,
                            data = this@with,
                            type = CollapsibleShComponentType.CareInstruction
                        )
                    }
                    // The shipping row appears only for editable products. It shows the state's
                    // selected option in seller mode.
                    if (editable) {
                        shippingOptionRowWithHeader(
                            modifier = Modifier.padding(16.dp),
                            selectedShippingOption = state.selectedShippingOption,
                            isSellerRelatedPage = true
                        )
                    }

                }
                // Sits outside the white column, so the legal links come last in the scroll
                // content with no white background or bottom padding of their own.
                LegalContentComponent(
                    agbClicked = agbClicked,
                    imprintClicked = imprintClicked,
                    privacyPoliceClicked = privacyPoliceClicked,
                    privacySettingsClicked = privacySettingsClicked
                )
            }

        }
    }

}

/*
 * Builds the premium campaign screen's lazy-list content; because the class is a `(LazyListScope)
 * -> Unit`, an instance can be passed wherever list content is expected. `invoke` adds, in order,
 * a filter header item and a sticky category header. It then adds either five loading
 * placeholders, or one item per `CampaignProduct` followed by a legal-links footer. Within a
 * campaign item, a banner, a premium card and a two-column product row are drawn in that order.
 * Banners and premium cards are hidden while `filterSelected` is true. The zoom dialog and hover
 * state live in caller-owned `MutableState` holders that the product rows write to.
 */
package de.alrolia.shop.premium_campaigns.ui

import android.graphics.RectF
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.alrolia.shop.model.response.campaign.premium_campaign.PremiumCampaignBannerDataType
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.premium_campaigns.ui.components.BigBannerItem
import de.alrolia.shop.premium_campaigns.ui.components.PremiumProductItem
import de.alrolia.shop.premium_campaigns.ui.components.ProductItem
import de.alrolia.shop.premium_campaigns.ui.components.SimpleBannerItem
import de.alrolia.shop.premium_campaigns.ui.components.VideoBannerItem
import de.alrolia.shop.premium_campaigns.ui.PremiumCampaignsState.DataRetrieved

/**
 * Takes all screen state and callbacks as constructor values and holds no state of its own. The
 * three `MutableState` fields belong to the caller. This class only writes to them from row
 * callbacks, so any composable reading them sees each change.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongMethod")
internal class PremiumCampaignsListContent(
    private val data: DataRetrieved,
    private val filterSelected: Boolean,
    private val selectedCategories: List<Category>?,
    private val setSelectedCategories: (List<Category>?) -> Unit,
    private val setSelectedParentCategory: (Category?) -> Unit,
    private val onCategorySelected: (Category?) -> Unit,
    private val selectedParentCategory: Category?,
    private val onProductClicked: (String) -> Unit,
    private val isPriceHitEnabled: Boolean,
    private val shouldShowShare: Boolean,
    private val onFavoritePressed: (Product) -> Unit,
    private val onShareClick: (Product) -> Unit,
    private val showZoomDialog: MutableState<ShowZoomDialogState>,
    private val buttonRectangle: MutableState<RectF?>,
    private val isZoomDialogButtonHovered: MutableState<Boolean>,
    private val isPolishLanguage: Boolean,
    private val agbClicked: () -> Unit,
    private val imprintClicked: () -> Unit,
    private val privacyPoliceClicked: () -> Unit,
    private val privacySettingsClicked: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * The order of the `scope` calls is the order of rows in the list. Moving the sticky header
     * above the filter item would change which content scrolls away first.
     */
    override operator fun invoke(scope: LazyListScope) {
        scope.item {
            // The header object is built and invoked at once with the item's scope as the
            // receiver. The same pattern is used for the sticky header and the footer.
            HeaderFilterContent(data, filterSelected)(this)
        }

        // A Compose sticky header stays pinned at the top once the filter item has scrolled away,
        // keeping category selection reachable.
        scope.stickyHeader {
            HeaderStickyContent(
                data,
                selectedCategories,
                setSelectedCategories,
                setSelectedParentCategory,
                onCategorySelected,
                selectedParentCategory
            )(this)
        }

        // While the filter loads, exactly five placeholder rows replace the campaign entries. The
        // legal footer is also left out, because it lives in the `else` branch.
        if (data.isFilterLoading) {
            scope.items(5) {
                FilterLoadingIndicator()
            }
        } else {
            val campaignList = data.campaignProducts
            scope.items(campaignList) { campaignProduct ->
                val displayProduct = campaignProduct.campaignsDisplayProduct
                val banner = campaignProduct.banner
                // Banners are skipped whenever a filter is active, even if the entry carries one.
                // An entry with only a banner then renders as an empty item.
                if (banner != null && filterSelected.not()) {
                    // Three data types map to three banner composables. Any other type falls to
                    // the `else` branch and draws nothing.
                    when (banner.dataType) {
                        PremiumCampaignBannerDataType.OneLineImageBanner -> {
                            SimpleBannerItem(banner = banner.bannerContent)
                        }

                        PremiumCampaignBannerDataType.TwoLineImageBanner -> {
                            BigBannerItem(banner = banner.bannerContent)
                        }

                        PremiumCampaignBannerDataType.OneLineVideoBanner -> {
                            VideoBannerItem(banner = banner.bannerContent)
                        }
                        else -> Unit
                    }
                }

                val product = campaignProduct.premiumProduct
                // Three checks must all pass for the premium card: the product is non-null, its
                // `productId` is non-empty, and no filter is active. An entry with an empty id
                // shows no card, but its product row below may still appear.
                if (product != null && product.productId.isNotEmpty() && !filterSelected) {
                    PremiumProductItem(
                        displayableProduct = product,
                        onClick = onProductClicked,
                        onFavoriteClick = { onFavoritePressed(product.product) },
                        onShareClick = { onShareClick(product.product) },
                        marketingImage = data.marketingImage,
                        isPriceHitEnabled = isPriceHitEnabled,
                        shouldDisplayShare = shouldShowShare
                    )
                }

                // Unlike banners and premium cards, the product row does not depend on
                // `filterSelected`. Filtered results therefore appear as plain two-column rows.
                if (displayProduct != null && displayProduct.firstProduct != null) {
                    val leftProduct = displayProduct.firstProduct
                    // Both products share one row, 10 dp apart, inset 14 dp on each side, with 10
                    // dp below to separate it from the next row.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 14.dp)
                            .padding(bottom = 10.dp)
                    ) {
                        // Keyed on the state holders, so one lambda instance survives
                        // recompositions and is rebuilt only when the caller passes different
                        // holders. It stores a new `ShowZoomDialogState` and returns the current
                        // `buttonRectangle` value, which may be null.
                        val changeZoomDialogVisibility = remember(showZoomDialog, buttonRectangle) {
                            { show: Boolean, image: String ->
                                showZoomDialog.value = ShowZoomDialogState(show, image)
                                buttonRectangle.value
                            }
                        }

                        // `onDragEnd` reads the flag this writes. A release therefore acts on
                        // whatever hover value was last written before the drag ended.
                        val updateIsHovered = remember(isZoomDialogButtonHovered) {
                            { isHovered: Boolean ->
                                isZoomDialogButtonHovered.value = isHovered
                            }
                        }

                        // Opens the dragged product when it is released over the zoom dialog button
                        val onDragEnd =
                            remember(isZoomDialogButtonHovered, onProductClicked) {
                                { draggedProduct: DisplayableCampaignProduct ->
                                    if (isZoomDialogButtonHovered.value) {
                                        onProductClicked(draggedProduct.productId)
                                    }
                                }
                            }
                        // Both row items share the same remembered callbacks. Only the `onDragEnd`
                        // wrapper differs, supplying the product that was dragged, so the shared
                        // handler can open the correct id.
                        ProductItem(
                            product = leftProduct,
                            onItemClicked = { onProductClicked(leftProduct.productId) },
                            onFavoritePressed = { onFavoritePressed(leftProduct.product) },
                            onShareClick = { onShareClick(leftProduct.product) },
                            isPolishLanguage = isPolishLanguage,
                            changeZoomDialogVisibility = changeZoomDialogVisibility,
                            updateIsHovered = updateIsHovered,
                            onDragEnd = { onDragEnd(leftProduct) },
                            shouldShowShare = shouldShowShare,
                            brandUrl = data.marketingImage,
                            isPriceHitEnabled = isPriceHitEnabled
                        )
                        val rightProduct = displayProduct.secondProduct
                        // The right item is drawn only when a second product exists. An odd-sized
                        // result set therefore ends with a one-product row.
                        if (rightProduct != null) {
                            ProductItem(
                                product = rightProduct,
                                onItemClicked = { onProductClicked(rightProduct.productId) },
                                onFavoritePressed = { onFavoritePressed(rightProduct.product) },
                                onShareClick = { onShareClick(rightProduct.product) },
                                isPolishLanguage = isPolishLanguage,
                                changeZoomDialogVisibility = changeZoomDialogVisibility,
                                updateIsHovered = updateIsHovered,
                                onDragEnd = { onDragEnd(rightProduct) },
                                shouldShowShare = shouldShowShare,
                                brandUrl = data.marketingImage,
                                isPriceHitEnabled = isPriceHitEnabled
                            )
                        } else {
                            // With `weight(1f)`, the spacer claims the row's remaining width in
                            // place of the missing right product.
                            Spacer(modifier = Modifier.weight(1f, fill = true))
                        }
                    }
                }
            }

            // The footer sits after every campaign item, so it appears only once loading has
            // finished.
            scope.item {
                // The four callbacks are passed by position, so their order must match the
                // `LegalContentItem` parameters.
                LegalContentItem(
                    agbClicked,
                    imprintClicked,
                    privacyPoliceClicked,
                    privacySettingsClicked
                )(this)
            }
        }
    }
}

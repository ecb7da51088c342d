/*
 * Handles a variant chosen for a carousel product. It picks the carouselViewModel favorite call
 * that matches the carousel type the sheet was opened for, then closes the sheet. The product and
 * carousel type are fixed when the handler is built; only the variant arrives with each call.
 */
package de.alrolia.shop.product_details

import android.view.View
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.response.product.Variant

class ProductDetailsActivityOnCreate20_2_3(
    private val product: Product,
    private val carouselType: CarouselType,
    private val activity: ProductDetailsActivity
) : (Variant) -> Unit {
    override fun invoke(selectedVariant: Variant) {
        selectedVariant.uuid?.let { variantUuid ->
            when (carouselType) {
                CarouselType.SH_PRODUCT -> {
                    activity.carouselViewModel.addSHProductToFavorite(product, variantUuid)
                }

                CarouselType.RECOMMENDED_PRODUCT -> activity.carouselViewModel.addMatchingProductToFavorite(
                    product,
                    variantUuid
                )

                CarouselType.FURTHER_PRODUCT -> activity.carouselViewModel.addCampaignProductToFavorite(
                    product,
                    variantUuid
                )

                else -> {}
            }
        }
        // This runs in every case, so the sheet closes even when nothing was saved.
        activity.bottomSheetState.value = Pair(null, null)
        activity.binding.bottomSheetCompose.visibility = View.GONE
    }
}

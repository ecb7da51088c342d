/*
 * Models the UI of a product details screen as immutable state types nested under
 * ProductDetailsState. Only the standard state and the error state extend the root. The other
 * types either fill one section of the standard state (brand, shipping, efficiency label, style,
 * variant, delivery cost) or describe a separate concern: images, sizes, countdown, progress, bag
 * count or the size popup. Each sealed hierarchy lets a `when` cover every case without an else
 * branch. Data classes give value equality and copy(), so a changed state can be built from an old
 * one by replacing a single field.
 */
package de.alrolia.shop.product_details

import androidx.annotation.StringRes
import app.shop.callbacks.ResultListener
import de.alrolia.shop.R
import de.alrolia.shop.model.response.merchant.FreeShippingThreshold
import de.alrolia.shop.model.response.product.Brand
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.response.product.Seller
import de.alrolia.shop.model.response.product.ShippingHolder
import de.alrolia.shop.model.response.product.Style
import de.alrolia.shop.model.response.product.Variant
import de.alrolia.shop.model.response.productDetails.DetailsInfo
import de.alrolia.shop.model.response.productDetails.ProductDetails
import de.alrolia.shop.use_cases.PriceState
import de.alrolia.shop.view.viewmodel.ShippingOption

sealed class ProductDetailsState {

    /**
     * Absence is shown in two ways. The per-section fields are non-null and use a hidden or
     * no-cost subtype, while shippingData, merchantName, secondHandState, priceState,
     * currentProductDetails and selectedVariant are simply null.
     */
    data class ProductDetailsStandardState(
        val brandState: BrandState,
        val smokefreeHousehold: Boolean,
        val animalfreeHousehold: Boolean,
        val name: String,
        val isTopPrice: Boolean,
        val shippingData: ShippingOption?,
        val shippingState: ShippingState,
        val efficiencyClassState: EfficiencyState,
        val merchantName: String?,
        val pricePerGramState: PricePerGramState,
        val styleState: StyleState,
        val variantState: VariantState,
        val deliveryCostState: DeliveryCostState,
        val secondHandState: ProductDetailsSecondHandState?,
        val detailsInfoState: DisplayableDetailsInfoState,
        val priceState: PriceState?,
        val currentProductDetails: ProductDetails?,
        val selectedVariant: Variant?,
        val isFavorite: Boolean
    ) : ProductDetailsState()

    data class ProductDetailsErrorState(
        @StringRes val messageResId: Int,
        val errorMessage: String?
    ) : ProductDetailsState()

    /**
     * Both subclasses expose the same imageUrls list. SingleImageState wraps its one URL with
     * listOf, so a single image gives a list of size 1. MultipleImageState takes title first and
     * the list second, the reverse of the base constructor's order.
     */
    sealed class ImageListState(val imageUrls: List<String>, val title: String?) {
        class SingleImageState(imageUrl: String, title: String?) : ImageListState(listOf(imageUrl), title)
        class MultipleImageState(title: String?, imageUrls: ArrayList<String>) : ImageListState(imageUrls, title)
    }

    sealed class SizeState {
        data class SizeSelectorState(val textResourceId: Int) : SizeState()
        data class OnlyOneSizeState(val value: String) : SizeState()
        /**
         * Because resourceId has a default, callers need to pass only value and condition.
         */
        data class OneSizeState(
            @StringRes val resourceId: Int = R.string.size_dots,
            val value: String,
            val condition: String
        ) : SizeState()
        object HiddenSizeState : SizeState()
    }

    data class PricePerGramState(
        val pricePerGramPrice: String
    )

    /**
     * When styles are hidden, the shared object is used and carries no data. Otherwise the state
     * holds the full style list.
     */
    sealed class StyleState {
        object HiddenStyleState : StyleState()
        data class MultipleStyleState(val styles: List<Style>) : StyleState()
    }

    sealed class VariantState {
        data class SingleVariantState(val variant: Variant) : VariantState()
        data class MultipleVariantState(val variants: List<Variant>) : VariantState()
    }

    /**
     * NoDeliveryCostState carries nothing, FreeDeliveryCostState carries only a text id, and only
     * NotFreeDeliveryCostState holds the shipping and threshold data.
     */
    sealed class DeliveryCostState {
        object NoDeliveryCostState : DeliveryCostState()
        data class FreeDeliveryCostState(
            @StringRes val shippingTextId: Int = R.string.shipping_free
        ) : DeliveryCostState()
        /**
         * If a caller omits the optional values, the text is R.string.shipping_included and both
         * flags are false.
         */
        data class NotFreeDeliveryCostState(
            @StringRes val shippingTextId: Int = R.string.shipping_included,
            val shippingHolder: ShippingHolder,
            val freeShippingThreshold: FreeShippingThreshold,
            val isMarketplace: Boolean = false,
            val freeOnlyInDE: Boolean = false
        ) : DeliveryCostState()
    }

    data class ProductDetailsSecondHandState(
        val seller: Seller,
        val description: String?
    )

    sealed class BrandState {
        /**
         * Both subtypes return their brand from this getter and hold identical data. A renderer
         * can therefore tell a clickable brand from a default one only by the subtype.
         */
        abstract val efficiencyClass: Brand

        data class DefaultBrandState(val brand: Brand) : BrandState() {
            override val efficiencyClass: Brand
                get() = brand
        }

        data class ClickableBrandState(val brand: Brand) : BrandState() {
            override val efficiencyClass: Brand
                get() = brand
        }
    }

    sealed class ShippingState {
        data class DisplayableShippingState(val shipping: String) : ShippingState()
        object HiddenShippingState : ShippingState()
    }

    /**
     * Both subtypes declare the same six overrides, and each has-flag pairs with the string that
     * follows it. Only the subtype separates the old label from the current one.
     */
    sealed class EfficiencyState {
        abstract val hasEfficiencyClass: Boolean
        abstract val efficiencyClass: String
        abstract val hasEfficiencyImage: Boolean
        abstract val efficiencyImageUrl: String
        abstract val hasPdf: Boolean
        abstract val pdfUrl: String

        data class OldEfficiencyLabelState(
            override val hasEfficiencyClass: Boolean,
            override val efficiencyClass: String,
            override val hasEfficiencyImage: Boolean,
            override val efficiencyImageUrl: String,
            override val hasPdf: Boolean,
            override val pdfUrl: String
        ) : EfficiencyState()

        data class EfficiencyLabelState(
            override val hasEfficiencyClass: Boolean,
            override val efficiencyClass: String,
            override val hasEfficiencyImage: Boolean,
            override val efficiencyImageUrl: String,
            override val hasPdf: Boolean,
            override val pdfUrl: String
        ) : EfficiencyState()
    }

    data class DisplayableDetailsInfoState(
        val detailsInfo: DetailsInfo
    )

    data class DisplayableProduct(
        val supProdId: Int,
        val productId: String,
        val imgUrl: String,
        val brand: String,
        val name: String,
        val priceState: PriceState,
        val isSecondHand: Boolean,
        val isFavourite: Boolean,
        val product: Product
    )

    /**
     * Three cases are objects without data. DisplayCasualTimer and RunningOutSoonStartState carry
     * a collapsed flag. RunningOutSoonUpdateState splits the remaining time into days, hours,
     * minutes and seconds.
     */
    sealed class CountdownState {
        data class DisplayCasualTimer(val days: Int, val isCollapsed: Boolean) : CountdownState()
        object NoCountdownState : CountdownState()
        object ExpiredCountdownState : CountdownState()
        data class RunningOutSoonStartState(val isLoudTimer: Boolean, val loudTimerBackgroundUrl: String?, val isCollapsed: Boolean) : CountdownState()
        object IdleCountdownState : CountdownState()
        data class RunningOutSoonUpdateState(val days: Int, val hours: Int, val min: Int, val sec: Int) : CountdownState()
    }

    sealed class ProgressState {
        /**
         * Show and hide each take an optional message that defaults to null, so both can be
         * created with no arguments.
         */
        data class ShowProgressState(val message: String? = null) : ProgressState()
        data class HideProgressState(val message: String? = null) : ProgressState()
    }

    data class ShoppingBagCountState(val isShoppingBagCountVisible: Boolean, val count: Int)

    sealed class SizePopupState {
        /**
         * Because this is a data class, equals and hashCode include itemSelectorListener as well
         * as the variant list and current selection. Two popup states with different listeners are
         * therefore not equal.
         */
        data class SizePopupOpenState(
            val variants: List<Variant>,
            val selectedVariant: Variant?,
            @StringRes val sizePopupTitleResourceId: Int,
            val addToCartButtonVisibility: Int,
            val isProductScarcityEnabled: Boolean,
            val itemSelectorListener: ResultListener<Variant>
        ) : SizePopupState()
        /**
         * After an item is added to the cart, the popup is left with only the variant's name and a
         * medium image URL.
         */
        data class SizePopupProductAddedToCartState(val variantName: String, val mediumImageUrl: String) : SizePopupState()
    }

}

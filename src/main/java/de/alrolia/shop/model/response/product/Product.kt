/*
 * Models one shop product as the server sends it, readable by both kotlinx.serialization and Gson
 * under the same JSON names, and parcelable through Parceler. Raw values sit in private nullable
 * backing fields, and the public properties read them with fallbacks, so callers get an empty
 * string, zero or a default-constructed object instead of null. Derived values such as the
 * discount, the medium image URL, stock state and tracking labels are recomputed on every access
 * from those fields. A few client-side values, such as the favourite, expansion and selection
 * state, live beside them as plain mutable properties.
 */
package de.alrolia.shop.model.response.product

import de.alrolia.shop.model.response.common.RangeDate
import de.alrolia.shop.model.response.merchant.Merchant
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.parceler.Parcel
import wishlist.WishlistBody
import kotlin.math.abs

/**
 * Equality and hashing are written out by hand below, so the data-class versions are replaced,
 * while copy and the component functions still cover every constructor parameter.
 */
@Parcel
@Serializable
data class Product(
    @SerialName("id")
    @field:com.google.gson.annotations.Expose @field:c_2("id")
    var id: String = "",
    @SerialName("type")
    @field:com.google.gson.annotations.Expose @field:c_2("type")
    private val _type: String? = null,
    @SerialName("name")
    @field:com.google.gson.annotations.Expose @field:c_2("name")
    private val _name: String? = null,
    @SerialName("brand")
    @field:com.google.gson.annotations.Expose @field:c_2("brand")
    private val _brand: Brand? = null,
    @SerialName("subCategoryName")
    @field:com.google.gson.annotations.Expose @field:c_2("subCategoryName")
    private val _subCategoryName: String? = null,
    @SerialName("merchant")
    @field:com.google.gson.annotations.Expose @field:c_2("merchant")
    private val _merchant: Merchant? = null,
    @SerialName("campaign")
    @field:com.google.gson.annotations.Expose @field:c_2("campaign")
    private val _campaign: Campaign? = null,
    @SerialName("shipping")
    @field:com.google.gson.annotations.Expose @field:c_2("shipping")
    private val _shipping: Shipping? = null,
    @SerialName("activeTime")
    @field:com.google.gson.annotations.Expose @field:c_2("activeTime")
    private val _activeTime: RangeDate? = null,
    @SerialName("salesPrice")
    @field:com.google.gson.annotations.Expose @field:c_2("salesPrice")
    private val _salesPrice: ProductPrice? = null,
    @SerialName("retailPrice")
    @field:com.google.gson.annotations.Expose @field:c_2("retailPrice")
    private val _retailPrice: ProductPrice? = null,
    @SerialName("minSalesPrice")
    @field:com.google.gson.annotations.Expose @field:c_2("minSalesPrice")
    private val _minSalesPrice: ProductPrice? = null,
    @SerialName("maxSalesPrice")
    @field:com.google.gson.annotations.Expose @field:c_2("maxSalesPrice")
    private val _maxSalesPrice: ProductPrice? = null,
    @SerialName("discount")
    @field:com.google.gson.annotations.Expose @field:c_2("discount")
    private var _discount: Discount? = null,
    @SerialName("basePrice")
    @field:com.google.gson.annotations.Expose @field:c_2("basePrice")
    private val _basePrice: BasePrice? = null,
    @SerialName("totalStock")
    @field:com.google.gson.annotations.Expose @field:c_2("totalStock")
    private val _totalStock: Long? = null,
    @SerialName("totalStockAvailable")
    @field:com.google.gson.annotations.Expose @field:c_2("totalStockAvailable")
    private val _totalStockAvailable: Long? = null,
    @SerialName("variants")
    @field:com.google.gson.annotations.Expose @field:c_2("variants")
    private val _variants: List<Variant>? = null,
    @SerialName("isTopPrice")
    @field:com.google.gson.annotations.Expose @field:c_2("isTopPrice")
    private var _isTopPrice: Boolean = false,
    @SerialName("shippingData")
    @field:com.google.gson.annotations.Expose @field:c_2("shippingData")
    private var _shippingData: ShippingOptionsModel = ShippingOptionsModel(),
    @SerialName("styles")
    @field:com.google.gson.annotations.Expose @field:c_2("styles")
    private val _styles: List<Style>? = null,
    @SerialName("supProdId")
    @field:com.google.gson.annotations.Expose @field:c_2("supProdId")
    private val _supProdId: Int? = null,
    @SerialName("detailsHtml")
    @field:com.google.gson.annotations.Expose @field:c_2("detailsHtml")
    private val _detailsHtml: String? = null,
    @SerialName("images")
    @field:com.google.gson.annotations.Expose @field:c_2("images")
    private val _images: Images? = null,
    @SerialName("energyEfficency")
    @field:com.google.gson.annotations.Expose @field:c_2("energyEfficency")
    private val _energyEfficiency: EnergyEfficiency? = null,
    @SerialName("secondHand")
    @field:com.google.gson.annotations.Expose @field:c_2("secondHand")
    private var _secondHand: Boolean? = null,
    @SerialName("seller")
    @field:com.google.gson.annotations.Expose @field:c_2("seller")
    private var _seller: Seller? = null,
    @SerialName("isOneSizeProduct")
    @field:com.google.gson.annotations.Expose @field:c_2("isOneSizeProduct")
    private var _isOneSizeProduct: Boolean = false,
    var viewMore: String = "",
    var merchantId: String = "",
    var isFavourite: Boolean = false,
) {

    // These mutable wrappers are what the parcel helper reads and writes, since the underscored
    // backing fields are private.
    var shippingData: ShippingOptionsModel
        get() = _shippingData
        set(value) {
            _shippingData = value
        }

    var isTopPrice: Boolean
        get() = _isTopPrice
        set(value) {
            _isTopPrice = value
        }

    var isOneSizeProduct: Boolean
        get() = _isOneSizeProduct
        set(value) {
            _isOneSizeProduct = value
        }

    // Each fallback getter builds a new default object on every access while the field is null, so
    // two reads do not return the same instance.
    val activeTime: RangeDate
        get() = _activeTime ?: RangeDate()

    val basePrice: BasePrice
        get() = _basePrice ?: BasePrice()

    val brand: Brand
        get() = _brand ?: Brand()

    // The stored discount percentage is used unless the product spans a price range (minimum and
    // maximum sales amounts differ) and both sales and retail amounts are non-zero. In that case
    // the saving of the lowest price against retail is computed instead. Example: minimum 30.0 and
    // retail 40.0 give abs((0.75 - 1) * 100) = 25, and toInt truncates, so 33.3 percent becomes
    // 33.
    val calculatedDiscount: Int
        get() = discountPercentage
            .takeUnless {
                minSalesPrice.amount != maxSalesPrice.amount && salesPrice.amount != 0.0 && retailPrice.amount != 0.0
            }
            ?: abs((minSalesPrice.amount / retailPrice.amount - 1) * FULL_PERCENT).toInt()

    val campaign: Campaign
        get() = _campaign ?: Campaign()

    val campaignId: String?
        get() = campaign.id

    val detailsHtml: String
        get() = _detailsHtml ?: ""

    val discount: Discount
        get() = _discount ?: Discount()

    val discountPercentage: Int
        get() = discount.percentageInt

    val dpr15DevicePixelRatios: String
        get() = images.dpr15DevicePixelRatios

    val energyEfficiency: EnergyEfficiency
        get() = _energyEfficiency ?: EnergyEfficiency()

    // Null when no variant has stock above zero.
    val firstAvailableVariant: Variant?
        get() = variants.find { variant -> variant.stockAvailable > 0 }

    // Uses the id of the first variant of the default image, or an empty string when that image
    // has no variants.
    val imageVariant: String
        get() = if (images.default.variants.isNotEmpty()) images.default.variants[0].id else ""

    val images: Images
        get() = _images ?: Images()

    val imagesUrl: String
        get() = images.default.url

    val maxSalesPrice: ProductPrice
        get() = _maxSalesPrice ?: ProductPrice()

    val mediumImage: String
        get() = images.defaultMediumFormat

    // Fills the {format}, {variant} and {dpr} placeholders of the default image URL template; each
    // replace is literal, so a template lacking a placeholder passes through unchanged.
    val mediumImageUrl: String
        get() = imagesUrl.replace("{format}", mediumImage)
            .replace("{variant}", imageVariant)
            .replace("{dpr}", dpr15DevicePixelRatios)

    val merchant: Merchant
        get() = _merchant ?: Merchant()

    val minSalesPrice: ProductPrice
        get() = _minSalesPrice ?: ProductPrice()

    val name: String
        get() = _name.orEmpty()

    // Keeps the first 35 characters: a 40-character name is cut to indices 0 to 34, while a name
    // of 35 characters or fewer stays whole.
    val nameForTracking: String
        get() = if (name.length > 35) name.substring(0..34) else name

    val productBrandName: String?
        get() = brand.name

    val retailPrice: ProductPrice
        get() = _retailPrice ?: ProductPrice()

    val retailPriceAmount: Double
        get() = retailPrice.amount

    val retailPriceCurrency: String?
        get() = retailPrice.currency

    val salesPrice: ProductPrice
        get() = _salesPrice ?: ProductPrice()

    val salesPriceAmount: Double
        get() = salesPrice.amount

    val salesPriceCurrency: String?
        get() = salesPrice.currency

    // The only sales price accessor that reports a missing price as null instead of substituting a
    // default.
    val salesPriceNullable: ProductPrice?
        get() = _salesPrice

    var seller: Seller
        get() = _seller ?: Seller()
        set(value) {
            _seller = value
        }

    val shipping: Shipping
        get() = _shipping ?: Shipping()

    // Picks the cheapest variant with stock above zero, and the strict comparison keeps the
    // earliest of equally priced ones. If none is in stock, the first variant is still returned,
    // and an empty list yields a new Variant(). Example: prices 20 (no stock), 15, 15 give the
    // second variant.
    val smallestAvailableVariant: Variant
        get() {
            val variants = variants
            var minSalesPriceVariant = Variant()
            if (variants.isNotEmpty()) {
                minSalesPriceVariant = variants[0]
                var minSalesPriceOfVariants = Double.MAX_VALUE
                variants.forEach {
                    if (it.stockAvailable > 0 && it.salesPriceAmount < minSalesPriceOfVariants) {
                        minSalesPriceOfVariants = it.salesPriceAmount
                        minSalesPriceVariant = it
                    }
                }
            }
            return minSalesPriceVariant
        }

    // toList builds a new list on each read, so the parsed list is never handed out; a null field
    // reads as empty.
    val styles: List<Style>
        get() = _styles?.toList().orEmpty()

    val subCategoryName: String
        get() = _subCategoryName.orEmpty()

    // A missing supplier product id reads as 0.
    val supProdId: Int
        get() = _supProdId ?: 0

    val totalStock: Long
        get() = _totalStock ?: 0

    val totalStockAvailable: Long
        get() = _totalStockAvailable ?: 0

    // Stock checks take priority over the id prefix, and a null total reads as 0, so a product
    // with missing totals is always unavailable. Example: id 2_x with totalStock 5 and
    // totalStockAvailable 3 gives immediately, and the same product with totalStockAvailable 0
    // gives unavailable.
    val trackingAvailability: String
        get() = when {
            isProductOutOfTotalStock || isProductOutOfAvailableStock -> UNAVAILABLE
            id.startsWith("1_") -> NOT_IMMEDIATELY
            id.startsWith("2_") -> IMMEDIATELY
            else -> UNKNOWN
        }

    val type: String
        get() = _type.orEmpty()

    // Returns the first variant's id only when the product itself settles the choice (a single
    // variant, a one-size product or a second-hand one); otherwise the result is null and the
    // caller must pick.
    val variantById: String?
        get() = if (variants.isNotEmpty() && (variants.size == 1 || isOneSizeProduct || isSecondHand == true)) {
            variants.first().id
        } else {
            null
        }

    val variants: List<Variant>
        get() = _variants?.toList().orEmpty()

    // The getter turns a stored null into false, so reads never see null even though the type
    // allows it, while setting null stores null.
    var isSecondHand: Boolean?
        get() = _secondHand ?: false
        set(value) {
            _secondHand = value
        }

    // Uses the same 1_ prefix test that makes trackingAvailability report not immediately.
    val isPrivateShopProduct: Boolean
        get() = id.startsWith("1_")

    // A count of zero or below, including an absent value read as 0, counts as out of stock.
    val isProductOutOfAvailableStock: Boolean
        get() = totalStockAvailable <= 0

    val isProductOutOfTotalStock: Boolean
        get() = totalStock <= 0

    // Gson maps this under its own name, and the parcel helper also carries it.
    @field:c_2("selectedVariant")
    var selectedVariant: Variant? = null

    // @Transient keeps this out of kotlinx.serialization, but the parcel helper still writes and
    // restores it.
    @Transient
    var isExpanded: Boolean = false

    // Non-null and empty by default, so a fresh Product never exposes a null selection list.
    var selectedVariants: List<Variant> = arrayListOf()

    // Excluded from kotlinx.serialization like isExpanded, yet carried through the parcel.
    @Transient
    var topPriceLabelId: Int = 0

    // Brand, id and name come through the fallback getters, so a sparsely filled product yields
    // defaults rather than nulls in the request; the variant is the caller's choice.
    fun toWishlistBody(variantUuid: String): WishlistBody {
        return WishlistBody(brand, images.imageDefault, id, name, variantUuid)
    }

    // Only catalogue data takes part; id, merchantId, seller, secondHand and similar state are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false
        if (_type != other._type) return false
        if (_name != other._name) return false
        if (_brand != other._brand) return false
        if (_merchant != other._merchant) return false
        if (_campaign != other._campaign) return false
        if (_shipping != other._shipping) return false
        if (_activeTime != other._activeTime) return false
        if (_salesPrice != other._salesPrice) return false
        if (_retailPrice != other._retailPrice) return false
        if (_isTopPrice != other._isTopPrice) return false
        if (isFavourite != other.isFavourite) return false
        if (_shippingData != other._shippingData) return false
        if (_minSalesPrice != other._minSalesPrice) return false
        if (_maxSalesPrice != other._maxSalesPrice) return false
        if (_discount != other._discount) return false
        if (_basePrice != other._basePrice) return false
        if (_totalStock != other._totalStock) return false
        if (_totalStockAvailable != other._totalStockAvailable) return false
        if (_variants != other._variants) return false
        if (_styles != other._styles) return false
        if (_detailsHtml != other._detailsHtml) return false
        if (_images != other._images) return false
        if (_energyEfficiency != other._energyEfficiency) return false
        if (viewMore != other.viewMore) return false
        return true
    }

    // Covers the same 24 fields as equals, in a different order, so equal products always hash
    // alike. isFavourite and the top-price flag are mutable and included, so changing them on an
    // instance also changes its hash.
    override fun hashCode(): Int {
        var result = _type?.hashCode() ?: 0
        result = 31 * result + (_name?.hashCode() ?: 0)
        result = 31 * result + (_brand?.hashCode() ?: 0)
        result = 31 * result + (_merchant?.hashCode() ?: 0)
        result = 31 * result + (_campaign?.hashCode() ?: 0)
        result = 31 * result + (_shipping?.hashCode() ?: 0)
        result = 31 * result + (_activeTime?.hashCode() ?: 0)
        result = 31 * result + (_salesPrice?.hashCode() ?: 0)
        result = 31 * result + (_retailPrice?.hashCode() ?: 0)
        result = 31 * result + _isTopPrice.hashCode()
        result = 31 * result + _shippingData.hashCode()
        result = 31 * result + (_minSalesPrice?.hashCode() ?: 0)
        result = 31 * result + (_maxSalesPrice?.hashCode() ?: 0)
        result = 31 * result + (_discount?.hashCode() ?: 0)
        result = 31 * result + isFavourite.hashCode()
        result = 31 * result + (_basePrice?.hashCode() ?: 0)
        result = 31 * result + (_totalStock?.hashCode() ?: 0)
        result = 31 * result + (_totalStockAvailable?.hashCode() ?: 0)
        result = 31 * result + (_variants?.hashCode() ?: 0)
        result = 31 * result + (_styles?.hashCode() ?: 0)
        result = 31 * result + (_detailsHtml?.hashCode() ?: 0)
        result = 31 * result + (_images?.hashCode() ?: 0)
        result = 31 * result + (_energyEfficiency?.hashCode() ?: 0)
        result = 31 * result + viewMore.hashCode()
        return result
    }

    // Labels returned by trackingAvailability, plus the factor that turns a price ratio into a
    // percentage in calculatedDiscount.
    companion object {
        const val IMMEDIATELY = "immediately"
        const val NOT_IMMEDIATELY = "not immediately"
        const val UNAVAILABLE = "unavailable"
        const val UNKNOWN = "unknown"
        const val FULL_PERCENT = 100
    }
}

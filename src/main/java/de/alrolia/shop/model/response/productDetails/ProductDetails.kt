/*
 * Holds the product detail response, decoded by kotlinx.serialization and carried as a Parceler
 * parcel. Each raw value lives in a nullable underscore-prefixed field, and public getters resolve
 * it to an empty string, zero, false or a freshly built default object when it is missing. Derived
 * values are recomputed on every read rather than cached: stock-based availability text, the
 * in-stock price range, and a YouTube id parsed from the details HTML. The one exception is
 * productType, which is cached once derived. toProduct hands most raw fields on unchanged and
 * passes computed values only for the price range, stock and variants.
 */
package de.alrolia.shop.model.response.productDetails

import android.text.TextUtils
import de.alrolia.shop.model.response.common.RangeDate
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.model.response.merchant.Merchant
import de.alrolia.shop.model.response.product.BasePrice
import de.alrolia.shop.model.response.product.Brand
import de.alrolia.shop.model.response.product.Campaign
import de.alrolia.shop.model.response.product.Discount
import de.alrolia.shop.model.response.product.EnergyEfficiency
import de.alrolia.shop.model.response.product.Images
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.response.product.ProductCareSymbol
import de.alrolia.shop.model.response.product.ProductPrice
import de.alrolia.shop.model.response.product.RetailPriceSource
import de.alrolia.shop.model.response.product.Seller
import de.alrolia.shop.model.response.product.Shipping
import de.alrolia.shop.model.response.product.ShippingOptionsModel
import de.alrolia.shop.model.response.product.Style
import de.alrolia.shop.model.response.product.Variant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.parceler.Parcel
import java.util.Date
import java.util.regex.Pattern

/**
 * JSON keys map through SerialName onto private backing fields, so callers see only the defaulting
 * getters. Every constructor parameter has a default, which lets the copy constructor start from
 * this() and lets sparse JSON decode.
 */
@Serializable
@Parcel
data class ProductDetails(
    @SerialName("id") var id: String = "",
    @SerialName("type") private var _type: String? = null,
    @SerialName("name") private var _name: String? = null,
    @SerialName("subCategoryName") private var _subCategoryName: String? = null,
    @SerialName("brand") private var _brand: Brand? = null,
    @SerialName("merchant") private var _merchant: Merchant? = null,
    @SerialName("isTopPrice") private var _isTopPrice: Boolean = false,
    @SerialName("campaign") private var _campaign: Campaign? = null,
    @SerialName("shipping") private var _shipping: Shipping? = null,
    @SerialName("shippingData") var _shippingData: ShippingOptionsModel = ShippingOptionsModel(),
    @SerialName("activeTime") private var _rangeDate: RangeDate? = null,
    @SerialName("salesPrice") private var _salesPrice: ProductPrice? = null,
    @SerialName("retailPrice") private var _retailPrice: ProductPrice? = null,
    @SerialName("retailPriceSource") private var _retailPriceSource: RetailPriceSource? = null,
    @SerialName("discount") private var _discount: Discount? = null,
    @SerialName("totalStock") private var _totalStock: Long? = null,
    @SerialName("totalStockAvailable") private var _totalStockAvailable: Long? = null,
    @SerialName("variants") private var _variants: List<Variant?>? = null,
    @SerialName("styles") private var _styles: List<Style?>? = null,
    @SerialName("supProdId") private var _supProdId: Int? = null,
    @SerialName("detailsHtml") private var _detailsHtml: String? = null,
    @SerialName("images") private var _images: Images? = null,
    @SerialName("energyEfficiency") private var _energyEfficiency: EnergyEfficiency? = null,
    @SerialName("productCareSymbols") private var _listProductCareSymbol: ArrayList<ProductCareSymbol?>? = null,
    @SerialName("retailPriceAverage") private var _isRetailsPriceAverage: Boolean? = null,
    @SerialName("details") private var _detailsInfo: DetailsInfo? = null,
    @SerialName("basePrice") private var _basePrice: BasePrice? = null,
    @SerialName("minSalesPrice") private var _minSalesPrice: ProductPrice? = null,
    @SerialName("maxSalesPrice") private var _maxSalesPrice: ProductPrice? = null,
    @SerialName("secondHand") private var _secondHand: Boolean? = null,
    @SerialName("user") private var _seller: Seller? = null,
    @SerialName("condition") val condition: String? = null,
    @SerialName("householdConditions") val householdConditions: List<String> = emptyList()
) : ApiError() {
    // Of these constants, hasVideo and videoId use IFRAME, SRC and YOUTUBE.
    companion object {
        const val IFRAME = "iframe"
        const val SUPPLIER = "supplier"
        const val PRODUCER = "producer"
        const val MARKET = "market"
        const val YOUTUBE = "youtu"
        const val SRC = "src"
    }

    // toProduct forwards this flag, but the copy constructor does not copy it.
    var isFavourite: Boolean = false
    var selectedVariantId: String = ""
    var selectedVariants: List<Variant> = ArrayList()

    // JvmField exposes productType as a bare field with no generated getter, so the explicit
    // getProductType below does not clash on the JVM. The value 0 means the type has not been
    // derived yet.
    @JvmField
    var productType: Int = 0

    // Copies the resolved values of another instance, falling back to defaults for missing data
    constructor(other: ProductDetails) : this() {
        // Most assignments read the resolved getters, so missing data becomes a default object in
        // the copy; for example, a null _brand becomes Brand(). _detailsInfo is the exception and
        // is copied raw, nulls included.
        id = other.id
        _type = other.type
        _name = other.name
        _brand = other.brand
        _merchant = other.merchant
        _campaign = other.campaign
        _shipping = other.shipping
        _rangeDate = other.rangeDate
        _salesPrice = other.salesPrice
        _retailPrice = other.retailPrice
        _retailPriceSource = other.retailPriceSource
        _discount = other.discount
        _totalStock = other.totalStock
        _totalStockAvailable = other.totalStockAvailable
        _variants = other.variants
        _styles = other.styles
        _detailsHtml = other.detailsHtml
        _detailsInfo = other._detailsInfo
        _images = other.images
        _energyEfficiency = other.energyEfficiency
        _listProductCareSymbol = other.listProductCareSymbol
        _isRetailsPriceAverage = other.isRetailsPriceAverage
        selectedVariantId = other.selectedVariantId
        productType = other.productType
        _basePrice = other.basePrice
    }

    val name: String
        get() = _name ?: ""

    // A missing numeric id is reported as the string "0".
    val supProdId: String
        get() = _supProdId?.toString() ?: "0"

    private val energyEfficiency: EnergyEfficiency
        get() = _energyEfficiency ?: EnergyEfficiency()

    // This is a case-insensitive substring test, so both youtube.com and youtu.be links match. It
    // serves as a cheap check before any HTML parsing.
    private val hasVideo: Boolean
        get() = detailsHtml.contains(YOUTUBE, true)

    private val listProductCareSymbol: ArrayList<ProductCareSymbol?>
        get() = _listProductCareSymbol ?: ArrayList()

    // Only variants with stockAvailable above zero are compared, and currency and VAT come from
    // salesPrice. With variants at 10.0 (stock 2), 25.0 (stock 0) and 15.0 (stock 1), the maximum
    // is 15.0. If no variant is in stock, the amount is 0.0.
    private val maxSalesPrice: ProductPrice
        get() = ProductPrice(
            variants.filter {
                it.stockAvailable > 0
            }.maxByOrNull {
                it.salesPriceAmount
            }?.salesPriceAmount ?: 0.0,
            salesPrice.currency,
            salesPrice.vat,
            salesPrice.vatAmount
        )

    // This uses the same in-stock filter as maxSalesPrice; for the example there, the minimum is
    // 10.0.
    private val minSalesPrice: ProductPrice
        get() = ProductPrice(
            variants.filter {
                it.stockAvailable > 0
            }.minByOrNull {
                it.salesPriceAmount
            }?.salesPriceAmount ?: 0.0,
            salesPrice.currency,
            salesPrice.vat,
            salesPrice.vatAmount
        )

    private val retailPriceSource: RetailPriceSource
        get() = _retailPriceSource ?: RetailPriceSource()

    private val totalStock: Long
        get() = _totalStock ?: 0L

    private val isRetailsPriceAverage: Boolean
        get() = _isRetailsPriceAverage ?: false

    val basePrice: BasePrice
        get() = _basePrice ?: BasePrice()

    val brand: Brand
        get() = _brand ?: Brand()

    val brandName: String?
        get() = brand.name

    val campaign: Campaign
        get() = _campaign ?: Campaign()

    val campaignId: String?
        get() = campaign.id

    val defaultImages: ArrayList<String>
        get() = images.defaultImages

    val detailsHtml: String
        get() = _detailsHtml ?: ""

    val detailsInfo: DetailsInfo
        get() = _detailsInfo ?: DetailsInfo()

    val discount: Discount
        get() = _discount ?: Discount()

    val discountPercentage: Int
        get() = discount.percentageInt

    val energyEfficiencyClass: String
        get() = energyEfficiency.energyClass

    val energyEfficiencyImageUrl: String
        get() = energyEfficiency.labelImageUrl

    val energyEfficiencyPdfUrl: String
        get() = energyEfficiency.detailsUrl

    // Returns a new empty Variant instead of failing when no non-null variant exists.
    val firstVariant: Variant
        get() = if (variants.isEmpty()) Variant() else variants[0]

    val firstVariantName: String?
        get() = firstVariant.name

    val images: Images
        get() = _images ?: Images()

    val mediumImageUrl: String?
        get() = images.mediumImageUrl

    val merchant: Merchant
        get() = _merchant ?: Merchant()

    val merchantName: String?
        get() = merchant.name

    val rangeDate: RangeDate
        get() = _rangeDate ?: RangeDate()

    val retailPrice: ProductPrice
        get() = _retailPrice ?: ProductPrice()

    val retailPriceAmount: Double
        get() = retailPrice.amount

    val retailPriceCurrency: String?
        get() = retailPrice.currency

    val salesPrice: ProductPrice
        get() = _salesPrice ?: ProductPrice()

    val salesPriceCurrency: String?
        get() = salesPrice.currency

    var seller: Seller
        get() = _seller ?: Seller()
        set(value) {
            _seller = value
        }

    val shipping: Shipping
        get() = _shipping ?: Shipping()

    var shippingData: ShippingOptionsModel
        get() = _shippingData
        set(value) {
            _shippingData = value
        }

    val shippingEndDate: Date?
        get() = shipping.shippingEndDate

    val shippingStartDate: Date?
        get() = shipping.shippingStartDate

    // Drops null entries and rebuilds the list on each read.
    val styles: List<Style> get() {
        return _styles?.filterNotNull() ?: ArrayList<Style>()
    }

    val subCategoryName: String
        get() = _subCategoryName ?: ""

    val totalStockAvailable: Long
        get() = _totalStockAvailable ?: 0L

    // Both stock counts must be positive, and a null count resolves to 0. With stock 5 and
    // available 3, id "2_abc" gives "immediately", while available 0 gives "unavailable". The id
    // prefix then selects the wording.
    val trackingAvailability: String
        get() = when {
            totalStock > 0 && totalStockAvailable > 0 -> when {
                id.startsWith("1_") -> "not immediately"
                id.startsWith("2_") -> "immediately"
                else -> "unknown"
            }
            else -> "unavailable"
        }

    val type: String
        get() = _type ?: ""

    // filterNotNull builds a new list on each access, so firstVariant, hasMoreVariants and
    // getVariantById each pay for a copy.
    val variants: List<Variant>
        get() = _variants?.filterNotNull() ?: listOf()

    // Extracts the YouTube video id from the first iframe embedded in the details HTML
    val videoId: String
        get() {
            // Returns before parsing when the HTML has no YouTube text.
            if(!hasVideo)
                return ""
            var videoId = ""

            val doc = Jsoup.parse(detailsHtml)
            val ele: Element? =
                doc.select(IFRAME).firstOrNull()
            // videoHref is null only when there is no iframe at all. A missing src attribute gives
            // Jsoup's empty string, which then fails the regex and yields "".
            val videoHref = ele?.attr(SRC)

            if (videoHref != null) {
                val regex =
                    "(?:http?s?://)?(?:www.)?(?:m.)?(?:music.)?youtu(?:\\.?be)(?:\\.com)?(?:(?:\\w*.?://)?\\w*.?\\w*-?.?\\w*/(?:embed|e|v|watch|.*/)?\\??(?:feature=\\w*\\.?\\w*)?&?(?:v=)?/?)([\\w\\d_-]{11})(?:\\S+)?"
                // The pattern is compiled on every read of videoId.
                val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
                val matcher = pattern.matcher(videoHref)

                // find() searches anywhere in the src, so the URL need not match as a whole.
                if (matcher.find()) {
                    matcher.group(1)?.let { videoId = it }
                }
            }
            return videoId
        }

    // isBlank treats a whitespace-only class as absent, and so do the two checks below.
    fun hasEnergyEfficiencyClass(): Boolean {
        return !energyEfficiencyClass.isBlank()
    }

    fun hasEnergyEfficiencyImage(): Boolean {
        return !energyEfficiencyImageUrl.isBlank()
    }

    fun hasEnergyEfficiencyPdf(): Boolean {
        return !energyEfficiencyPdfUrl.isBlank()
    }

    fun hasHtmlDetails(): Boolean {
        return detailsHtml.isNotBlank()
    }

    // Counts only non-null variants.
    fun hasMoreVariants(): Boolean {
        return variants.size > 1
    }

    val isAGScale: Boolean
        get() = energyEfficiency.isAGScale

    var isSecondHand: Boolean
        get() = _secondHand ?: false
        set(value) {
            _secondHand = value
        }

    val isTopPrice: Boolean
        get() = _isTopPrice

    // Lazily derives the product type from the numeric prefix of the id (e.g. "2_...")
    fun getProductType(): Int {
        // A value of 0 triggers derivation, so an id without an underscore leaves it at 0 and
        // derivation is retried on every call. For id "2_123", substring(0, 1) is "2", giving 2.
        // The prefix must be numeric, otherwise Integer.valueOf throws NumberFormatException.
        if (productType == 0) {
            if (!TextUtils.isEmpty(id) && id.contains("_")) {
                productType = Integer.valueOf(id.substring(0, id.indexOf("_")))
            }
        }
        return productType
    }

    // A linear scan returns the first variant with a matching id, and an unknown id yields a new
    // empty Variant rather than null.
    fun getVariantById(id: String): Variant {
        for (variant in variants) {
            if (variant.id == id)
                return variant
        }
        return Variant()
    }

    fun isVariantStockAvailable(selectedVariant: String): Boolean {
        return getVariantById(selectedVariant).stockAvailable > 0
    }

    // Most arguments are the raw nullable fields, so Product sees null where data was absent. The
    // exceptions are totalStock, which is resolved to 0L; variants, with nulls dropped; and the
    // min and max prices, computed from in-stock variants. The ninth argument is always null.
    fun toProduct(): Product {
        return Product(
            id, _type, _name, _brand, _subCategoryName, _merchant, _campaign, _shipping, null,
            _salesPrice, _retailPrice, minSalesPrice, maxSalesPrice, _discount, _basePrice,
            totalStock, _totalStockAvailable, variants, _isTopPrice, _shippingData, _styles?.filterNotNull(),
            _supProdId, _detailsHtml, _images, _energyEfficiency, isSecondHand, _seller,
            isFavourite = this.isFavourite
        )
    }
}

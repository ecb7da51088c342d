/*
 * Models a campaign received from the API so that Gson and kotlinx.serialization can read it and
 * Parceler can parcel it. Every backing field is private and nullable. The public getters swap in
 * defaults, such as an empty string, an empty list, -1 or a fresh object, so most of them never
 * return null. The format string drives the boolean classifiers, which in turn decide the tracking
 * id and type and which image URL is shown. The brand helpers copy the listing image URL and a
 * back-reference to this campaign onto at most three brands, and equality uses only the id.
 */
package de.alrolia.shop.model.response.campaign

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.brand.BrandDTO
import de.alrolia.shop.model.response.common.ApiTypedEntity
import de.alrolia.shop.model.response.common.RangeDate
import de.alrolia.shop.model.response.wishlist.WishListItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.parceler.Parcel
import java.util.Date

@Serializable
@Parcel
open class Campaign @JvmOverloads constructor(
    @Expose @SerializedName("id")
    @SerialName("id") private var _id: String? = null,
    @Expose @SerializedName("name")
    @SerialName("name") private val _name: String? = null,
    @Expose @SerializedName("title")
    @SerialName("title") private val _title: String? = null,
    @Expose @SerializedName("description")
    @SerialName("description") private val _description: String? = null,
    @Expose @SerializedName("subtitle")
    @SerialName("subtitle") private val _subtitle: String? = null,
    @Expose @SerializedName("activeTime")
    @SerialName("activeTime") private var _activeTime: RangeDate? = null,
    @Expose @SerializedName("discount")
    @SerialName("discount") private val _discount: CampaignDiscount? = null,
    @Expose @SerializedName("image")
    @SerialName("image")
    private val _image: String? = "",
    @Expose @SerializedName("format")
    @SerialName("format")
    private val _format: String? = "",
    @Expose @SerializedName("images")
    @SerialName("images") private val _images: ImagesElement? = null,
    @Expose @SerializedName("target")
    @SerialName("target")
    private val _target: ApiTypedEntity? = null,
    @Expose @SerializedName("_embedded")
    @SerialName("_embedded")
    private val _embedded: Embedded? = null,
    @Expose @SerializedName("position")
    @SerialName("position") private val _position: Int? = -1,
    @Expose @SerializedName("bgColor")
    @SerialName("bgColor") private val _bgColor: String? = null,
    @Expose @SerializedName("flags")
    @SerialName("flags") private val _flags: List<String>? = null,
    @Expose @SerializedName("positionedBy")
    @SerialName("positionedBy") private val _positionedBy: String? = null,
    @Transient
    var isAddedToWishList: Boolean = false
) {

    // A missing range yields a new empty RangeDate on every access, so the date getters below
    // never see null.
    private val activeTime
        get() = _activeTime ?: RangeDate()

    // A missing start date reads as the current time, so such a campaign appears to start now.
    val startDate
        get() = activeTime.startDate ?: Date()

    // A missing end date reads as the current time at the moment of access.
    val endDate
        get() = activeTime.endDate ?: Date()

    // Whole days from now until the campaign starts; negative once it has started.
    val daysUntilDisplay: Long
        get() = java.util.concurrent.TimeUnit.MILLISECONDS.toDays(startDate.time - System.currentTimeMillis())

    val isHighlightFormat: Boolean get() = FORMAT_HIGHLIGHT == format

    val isCarouselFormat: Boolean get() = CAROUSEL == format

    val isEndemicPromotion: Boolean get() = FORMAT_ENDEMIC_PROMOTION == format

    val isInternalPromotion: Boolean get() = FORMAT_INTERNAL_PROMOTION == format

    val isNonEndemicPromotion: Boolean get() = FORMAT_NON_ENDEMIC_PROMOTION == format

    // The getter maps a null id to "", so every campaign without an id compares equal to every
    // other one.
    var id: String
        get() = _id ?: ""
        set(value) {
            _id = value
        }

    // Falls back from name to title to "", so {name=null, title="Sale"} gives "Sale".
    val name: String get() = _name ?: _title ?: ""

    // Falls back from description to subtitle to "".
    val description: String get() = _description ?: _subtitle ?: ""

    private val oldTeaserImages: CampaignImages? get() = _images?.oldTeaserImages

    val images: List<Image>
        get() = _images?.imageList ?: emptyList()

    val image: String get() = _image ?: ""

    val target: ApiTypedEntity get() = _target ?: ApiTypedEntity()

    val targetType: String? get() = target.type

    // -1 means no position, both when the JSON omits the field and when it sends null.
    val position: Int get() = _position ?: -1

    val bgColor: String get() = _bgColor ?: ""

    val flags: List<String> get() = _flags ?: emptyList()

    val positionedBy: String? get() = _positionedBy

    val discount: CampaignDiscount get() = _discount ?: CampaignDiscount()

    // Uses discount.type unless it is null or blank, and otherwise discount.mode; {type=" ",
    // mode="fixed"} gives "fixed".
    fun getDiscountType(): String? =
        if (discount.type.isNullOrBlank()) discount.mode else discount.type

    fun getDiscountPercentageInt(): Int = discount.getPercentageInt()

    // Nested campaigns come from the _embedded items and are empty when that block is absent.
    val carouselCampaigns: List<Campaign> get() = _embedded?.items ?: emptyList()

    val format: String get() = _format ?: ""

    // Accepts null, and the activeTime getter then falls back to an empty RangeDate.
    fun setActiveTime(date: RangeDate?) {
        _activeTime = date
    }

    // True for the endemic, non-endemic and internal promotion formats, which change both tracking
    // values below.
    private val isPromoTeaserFormat: Boolean
        get() = isEndemicPromotion || isNonEndemicPromotion || isInternalPromotion

    // Promotion teasers report a null campaign id to tracking, and every other format reports id.
    val trackingCampaignId
        get() = if (isPromoTeaserFormat) null else id

    // Format "internal_promotion" with promoIsCarousel=true gives "carousel teaser", with false
    // gives "teaser", and format "poster" returns adapterType unchanged.
    fun getTrackingCampaignType(adapterType: String, promoIsCarousel: Boolean): String = when {
        isPromoTeaserFormat -> if (promoIsCarousel) TEASER_CAROUSEL else TEASER
        else -> adapterType
    }

    // Equality uses only id, so it stays consistent with hashCode.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Campaign) return false

        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    // Prefers the old teaser listing URL, or else fills the placeholders in image, so
    // "x/{format}/{dpr}/y.jpg" becomes "x/t_campaign-original/dpr_1.5/y.jpg"; a blank image is
    // returned as is.
    val campaignListingImageUrl: String
        get() =
            oldTeaserImages?.getListingImageUrl() ?: image.let {
                if (it.isNotBlank()) {
                    it.replace("{format}", "t_campaign-original").replace("{dpr}", "dpr_1.5")
                } else {
                    it
                }
            }

    // For posters, gives null when no image has type "mobile".
    val campaignListingPosterImageUrl: String?
        get() = oldTeaserImages?.getImageUrl()
            ?: if (FORMAT_POSTER == format) images.firstOrNull { it.type == "mobile" }?.url else image

    // Drops null DTOs and null conversions, keeps the first three brands and sets imageUrl and
    // campaign on each one; a null list gives an empty list.
    fun getBrandsDTOWithCampaignImage(list: List<BrandDTO?>?) =
        list?.mapNotNull { it?.toBrand() }
            ?.take(3)
            ?.map {
                it.apply {
                    imageUrl = campaignListingImageUrl
                    campaign = this@Campaign
                }
            }.orEmpty()

    // Like the method above, but marks a brand both checked and favorite when any wishlist item's
    // getId2 equals the brand id; flags already true are never cleared.
    fun getBrandsDTOWithCampaignImageAndWishlist(list: List<BrandDTO?>?, wishListItems: List<WishListItem>?) =
        list?.mapNotNull { it?.toBrand() }
            ?.take(3)
            ?.map {
                it.apply {
                    imageUrl = campaignListingImageUrl
                    campaign = this@Campaign
                    // Inside apply, it still means the brand from map, because the inner lambda
                    // names its own parameter wishListItem.
                    if (wishListItems?.firstOrNull { wishListItem -> it.id == wishListItem.getId2() } != null) {
                        isChecked = true
                        isFavorite = true
                    }
                }
            }.orEmpty()

    // Modifies the passed-in Brand objects themselves through apply, so callers holding them see
    // the new imageUrl and campaign.
    fun getBrandsWithCampaignImage(list: List<Brand?>?) = list?.filterNotNull()?.take(3)?.map {
        it.apply {
            imageUrl = campaignListingImageUrl
            campaign = this@Campaign
        }
    }.orEmpty()

    // The non-short-circuit or evaluates every getter; only the seven known format strings give
    // true, so "" or an unknown format gives false.
    val isFormatValid: Boolean
        get() = isPosterFormat or isEndemicPromotion or isNonEndemicPromotion or
            isInternalPromotion or isDefaultFormat or isCarouselFormat or isHighlightFormat

    // Delegates to the RangeDate, which is the empty fallback when no range was set.
    val isCurrentTime: Boolean get() = activeTime.isCurrentTime

    val isUpcoming: Boolean get() = activeTime.isUpcoming

    // With no end date, the left Date() is created first and endDate is created after it, so the
    // result is false.
    val isExpired: Boolean get() = Date() > endDate

    val isPosterFormat: Boolean get() = FORMAT_POSTER == format

    val isDefaultFormat: Boolean get() = DEFAULT == format

    // Public constants are labels and tracking types, and private ones are the format values
    // compared above; TEASER_CAROUSEL is "carousel teaser".
    companion object {
        const val HIGHLIGHT_CAMPAIGNS = "highlight campaigns"
        const val PREMIUM_CAMPAIGN = "premium campaign"
        const val CAMPAIGN_CAROUSEL = "carousel campaign"
        const val DATA = "data"
        const val CAMPAIGN = "campaign"
        const val CAROUSEL = "carousel"
        const val TEASER = "teaser"
        const val TEASER_CAROUSEL = "$CAROUSEL $TEASER"
        private const val DEFAULT = "default"
        private const val FORMAT_POSTER = "poster"
        private const val FORMAT_HIGHLIGHT = "highlight"
        private const val FORMAT_ENDEMIC_PROMOTION = "endemic_promotion"
        private const val FORMAT_INTERNAL_PROMOTION = "internal_promotion"
        private const val FORMAT_NON_ENDEMIC_PROMOTION = "non_endemic_promotion"
    }
}

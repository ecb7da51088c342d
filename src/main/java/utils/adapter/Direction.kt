/*
 * Lists the navigation targets a DirectionModel can carry, decoded by kotlinx.serialization from
 * their constant names; @Keep stops code shrinking from removing or renaming the enum.
 */
package utils.adapter

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class Direction {
    OPEN_SHOP,
    OPEN_CAMPAIGNS,
    IN_APP_BROWSER,
    EXTERNAL_BROWSER,
    OPEN_SHOPPING_BAG,
    OPEN_CAMPAIGN_PAGE,
    OPEN_PDP_PAGE,
    OPEN_BRANDS_PAGE,
    OPEN_SHOP_PAGE,
    OPEN_SHOP_PAGE_SECOND_HAND,
    OPEN_LINK_IN_CUSTOM_TAB,
    WISH_LIST_PRODUCTS_PAGE,
    WISH_LIST_BRANDS_PAGE,
    WISH_LIST_CAMPAIGNS_PAGE,
    TRACKING_OPT_OUT,
    OPEN_UPCOMING_PAGE,
    OPEN_PRODUCT_LISTING_PAGE,
    OPEN_POSTER_PAGE,
    OPEN_WALLET,
    OPEN_MY_SALES,
    OPEN_MY_PROFILE,

    /**
     * Input must use OPEN_SELL_A_PRODUCT, because the plain constant name does not decode.
     */
    @SerialName("OPEN_SELL_A_PRODUCT")
    SELL_A_PRODUCT,

    ORDERS,

    /**
     * Serialized as KONTAKT, just as ACCOUNT_CONTACT below uses ACCOUNT_KONTAKT.
     */
    @SerialName("KONTAKT")
    CONTACT,
    FAQ,
    AGB,
    DATA_PROTECT,

    @SerialName("ACCOUNT_KONTAKT")
    ACCOUNT_CONTACT,
    MY_ACCOUNT,
    FAMILY_STAR,
    GIFTCARDS,
    SECOND_HAND_ADD_NEW_ITEM
}

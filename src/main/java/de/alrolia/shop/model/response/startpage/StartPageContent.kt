/*
 * Wraps the start-page payload in a single data field and gathers the JSON key names and content
 * type values used across the start-page models. Other models use these constants in their c_2
 * annotations, so changing a value changes which JSON key those fields bind to.
 */
package de.alrolia.shop.model.response.startpage

import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import org.parceler.Parcel

@Parcel
class StartPageContent : Serializable {
    @c_2(DATA)
    @a_2
    val data: Data = Data()

    companion object {
        const val TYPE_NAVBAR = "navbar"
        const val TYPE_CAMPAIGNS = "campaigns"
        const val TYPE_SLIDER = "slider"
        const val TYPE_SINGLE_PRODUCT = "singleProduct"
        const val TYPE_TEASERS = "teasers"
        const val TYPE_HEADLINE = "headline"
        const val TYPE_PRODUCTS_TEASER = "productsTeaser"
        const val TYPE_PRODUCTS_CAROUSEL = "productsCarousel"
        const val TYPE_BANNER = "banner"
        const val DATA = "data"
        // TYPE_HEADLINE and HEADLINE share the value headline, as do TYPE_SLIDER and SLIDER.
        const val TYPE = "type"
        const val NAME = "name"
        const val ITEMS = "items"
        const val HEADLINE = "headline"
        const val SLIDER = "slider"
        const val PRODUCTS = "products"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
        const val VIEW_MORE = "viewMore"
    }
}

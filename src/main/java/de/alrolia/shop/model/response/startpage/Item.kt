/*
 * Models one start-page content entry whose payload is Item.Data, a StartPageContentData extended
 * with a view-more link, product ids and nested campaign, navbar and teaser lists, each bound to
 * its JSON key through the StartPageContent constants.
 */
package de.alrolia.shop.model.response.startpage

import de.alrolia.shop.model.response.product.Product
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import org.parceler.Parcel

@Parcel
class Item : StartPageContentSummary<Item.Data>() {
    class Data : StartPageContentData() {
        @c_2(StartPageContent.VIEW_MORE)
        @a_2
        private var viewMore: String = ""

        @c_2(StartPageContent.PRODUCTS)
        @a_2
        private var productIds: List<String> = emptyList()

        @c_2(StartPageContent.TYPE_CAMPAIGNS)
        @a_2
        private var campaigns: List<StartPageContentData> = emptyList()

        @c_2(StartPageContent.TYPE_NAVBAR)
        @a_2
        private var navbars: List<Navbar> = emptyList()

        @c_2(StartPageContent.TYPE_TEASERS)
        @a_2
        private var teasers: List<Teasers> = emptyList()

        /**
         * Unlike the fields above, slider and products carry no c_2 or a_2 annotations and start
         * as empty lists.
         */
        private val slider: List<Slider> = mutableListOf()
        private val products: List<Product> = mutableListOf()
    }
}

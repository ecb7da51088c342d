/*
 * Holds the common fields of a start-page content block: texts, link, button, discount, background
 * and two image paths, each mapped from its JSON key and empty by default. It is open so that
 * Item.Data can add its own fields on top.
 */
package de.alrolia.shop.model.response.startpage

import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import org.parceler.Parcel

@Parcel
open class StartPageContentData : Serializable {
    @c_2("url")
    @a_2
    var url: String = ""

    @c_2("title")
    @a_2
    var title: String = ""

    @c_2("description")
    @a_2
    var description: String = ""

    @c_2("button")
    @a_2
    var button: String = ""

    @c_2("discount")
    @a_2
    var discount: String = ""

    @c_2("background")
    @a_2
    var background: String= ""

    @c_2("imageMobilePath")
    @a_2
    var imageMobilePath: String = ""

    @c_2("imagePath")
    @a_2
    var imagePath: String = ""

    @c_2(StartPageContent.HEADLINE)
    @a_2
    var headline: String = ""
}

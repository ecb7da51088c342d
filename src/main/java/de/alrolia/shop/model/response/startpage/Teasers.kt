/*
 * Holds one start-page teaser made of text fields, two image paths and a url. Every field defaults
 * to an empty string, Gson maps each field by name, and Keep retains the class.
 */
package de.alrolia.shop.model.response.startpage

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import org.parceler.Parcel

@Parcel
@Keep
data class Teasers(
    @c_2("description")
    @a_2
    val description: String = "",

    @c_2("headline")
    @a_2
    val headline: String = "",

    @c_2("imageMobilePath")
    @a_2
    val imageMobilePath: String = "",

    @c_2("imagePath")
    @a_2
    val imagePath: String = "",

    @c_2("title")
    @a_2
    val title: String = "",

    @c_2("url")
    @a_2
    val url: String = ""
)

/*
 * Holds one navbar entry, a text and url pair read from same-named JSON keys, both empty by
 * default.
 */
package de.alrolia.shop.model.response.startpage

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import org.parceler.Parcel

@Keep
@Parcel
data class Navbar(
    @c_2("text")
    @a_2
    val text: String = "",

    @c_2("url")
    @a_2
    val url: String = ""
)

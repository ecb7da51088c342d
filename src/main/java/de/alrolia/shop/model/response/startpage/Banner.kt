/*
 * Holds a banner's text and url as Gson parses them, both defaulting to empty strings; @Keep
 * exempts it from code shrinking.
 */
package de.alrolia.shop.model.response.startpage

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
@Keep
data class Banner(
    @SerializedName("text")
    @Expose
    val text: String = "",

    @SerializedName("url")
    @Expose
    val url: String = ""
)

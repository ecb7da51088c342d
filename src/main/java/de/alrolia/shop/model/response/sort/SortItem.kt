/*
 * Describes one sort option that Gson parses from the id and name JSON keys; name doubles as its
 * display label, and Parceler can parcel it.
 */
package de.alrolia.shop.model.response.sort

import brands.UiLabeled
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import de.alrolia.shop.model.response.common.ApiResponse
import org.parceler.Parcel

@Parcel
data class SortItem(
    @SerializedName("id")
    @Expose
    var id: String = "osranking-desc",

    @SerializedName("name")
    @Expose
    var name: String = ""

) : ApiResponse<List<SortItem>>(), UiLabeled {

    override val uiValue: String get() = name
}

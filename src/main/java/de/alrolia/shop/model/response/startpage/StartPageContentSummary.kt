/*
 * Models one start-page content entry with dates, name, id and type, on top of the ApiResponse
 * payload; Gson maps each field by its JSON name, and Parceler makes the class parcelable.
 */
package de.alrolia.shop.model.response.startpage

import de.alrolia.shop.model.response.common.ApiResponse
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import org.parceler.Parcel

@Parcel
open class StartPageContentSummary<T : Any> : ApiResponse<T>() {

    @c_2("endDate")
    @a_2
    var endDate: String? = null

    @c_2("name")
    @a_2
    var name: String? = null

    @c_2("id")
    @a_2
    var id: String = ""

    @c_2("type")
    @a_2
    lateinit var type: String

    @c_2("startDate")
    @a_2
    var startDate: String? = null
}

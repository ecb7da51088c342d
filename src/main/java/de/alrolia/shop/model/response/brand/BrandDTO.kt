/*
 * Data holder for a brand that Gson, kotlinx.serialization, Parceler and Java serialization can
 * all handle, with every field defaulted.
 */
package de.alrolia.shop.model.response.brand

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Keep
@Parcel
@Serializable
data class BrandDTO(
    @c_2("id") val id: String = "",
    @c_2("name") val name: String = "",
    @c_2("count") val count: Int = 0,
    @c_2("extendedName") val extendedName: String? = null
) : java.io.Serializable {

    /**
     * Only id and name are carried over; count and extendedName are dropped.
     */
    fun toBrand() = Brand(id, name)
}

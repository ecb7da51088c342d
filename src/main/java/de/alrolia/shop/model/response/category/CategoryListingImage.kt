/*
 * Holds the desktop and mobile image strings of a category listing, filled from JSON by Gson or
 * kotlinx.serialization and carried through Parcels.
 */
package de.alrolia.shop.model.response.category

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Parcel
@Serializable
data class CategoryListingImage(
    @field:a_2 @field:c_2("desktop") val desktop: String? = null,
    @field:a_2 @field:c_2("mobile") val mobile: String? = null,
) : java.io.Serializable

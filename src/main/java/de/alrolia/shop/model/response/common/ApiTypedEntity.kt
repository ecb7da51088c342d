/*
 * Holds an API entity's id, type, url and shop type id, which default to empty strings and 1. Each
 * field is marked with Gson's Expose, and the class is annotated for Parceler and kotlinx
 * serialization and implements Java serialization.
 */
package de.alrolia.shop.model.response.common

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable
import org.parceler.Parcel
import java.io.Serializable as JavaSerializable

@Parcel
@Serializable
data class ApiTypedEntity(
    @field:Expose var id: String = "",
    @field:Expose var type: String = "",
    @field:Expose var url: String = "",
    @field:Expose val shopTypeId: Int = 1
) : JavaSerializable {

    /**
     * url keeps its empty default and shopTypeId stays 1.
     */
    constructor(id: String, type: String) : this() {
        this.id = id
        this.type = type
    }
}

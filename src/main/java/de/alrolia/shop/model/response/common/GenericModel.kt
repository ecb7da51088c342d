/*
 * Holds five string attributes mapped to JSON keys of the same names for Gson and
 * kotlinx.serialization. Each defaults to an empty string, which kotlinx.serialization applies
 * when a key is absent. @Keep shields the class from code shrinking.
 */
package de.alrolia.shop.model.response.common

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@Keep
data class GenericModel(
    @a_2
    @c_2("alias")
    @SerialName("alias")
    val alias: String = "",
    @a_2
    @c_2("id")
    @SerialName("id")
    val id: String = "",
    @a_2
    @c_2("originId")
    @SerialName("originId")
    val originId: String = "",
    @a_2
    @c_2("name")
    @SerialName("name")
    val name: String = "",
    @a_2
    @c_2("value")
    @SerialName("value")
    val value: String = ""
) : Serializable

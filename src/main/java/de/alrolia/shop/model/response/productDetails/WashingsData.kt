/*
 * Holds a nullable code and src under the JSON keys "code" and "src" for Gson and kotlinx
 * serialization, and is made parcelable by Parceler. Its public getters swap a null code for -1
 * and a null src for "". The companion also holds string constants for care categories.
 */
package de.alrolia.shop.model.response.productDetails

import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName
import org.parceler.Parcel

@kotlinx.serialization.Serializable
@Parcel
data class WashingsData(
    @SerialName(CODE) @a_2 @c_2(CODE) private val _code: Int? = null,
    @SerialName(SRC) @a_2 @c_2(SRC) private val _src: String? = null
) : Serializable {
    val code: Int get() = _code ?: -1
    val src: String get() = _src ?: ""

    companion object {
        private const val CODE = "code"
        private const val SRC = "src"
        const val IRON: String = "iron"
        const val BLEACH: String = "bleach"
        const val CARE: String = "care"
        const val WASH: String = "wash"
        const val PROFESSIONAL: String = "professional"
        const val DRY: String = "dry"
    }
}

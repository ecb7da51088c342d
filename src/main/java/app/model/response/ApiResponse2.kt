/*
 * Wraps a single serializable payload; its serial name and toString both use ApiResponseKt naming.
 */
package app.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.alrolia.shop.model.response.common.ApiResponseKt")
data class ApiResponse2<T>(
    val data: T
) {
    override fun toString(): String = "ApiResponseKt(data=$data)"
}

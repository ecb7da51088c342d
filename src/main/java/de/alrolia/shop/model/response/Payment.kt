/*
 * Carries the payment method name, which is empty when the key is absent.
 */
package de.alrolia.shop.model.response

import com.google.gson.annotations.Expose as a_2
import kotlinx.serialization.Serializable

@Serializable
data class Payment(
    @a_2
    val method: String = ""
)

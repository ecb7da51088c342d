package orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON body object that acts as payload to update order state.
 */
@Serializable
@SerialName("de.alrolia.shop.model.response.my_sales.UpdateOrderBody")
data class UpdateOrderBody(val state: String)

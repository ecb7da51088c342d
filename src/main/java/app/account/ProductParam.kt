package app.account

import kotlinx.serialization.Serializable

/**
 * One product of a return, sent in CarrierParam to ask which carriers can pick it up.
 */
@Serializable
data class ProductParam(
    val id: String,
    val quantity: Int,
    val reasonCode: String
)

/*
 * Holds an optional amount; the no-argument constructor leaves it null.
 */
package de.alrolia.shop.model.response.merchant

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class DEModel(
    val amount: Double?,
) : Serializable {

    constructor() : this(null)
}

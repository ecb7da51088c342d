/*
 * Pairs a second-hand product with its variant UUID.
 */
package de.alrolia.shop.model.response.product

import kotlinx.serialization.Serializable

/**
 * Decoding needs product; variantUuid defaults to empty.
 */
@Serializable
data class SecondHandListModel(
    val product: SecondHandProductResponse,
    val variantUuid: String = "",
) : java.io.Serializable

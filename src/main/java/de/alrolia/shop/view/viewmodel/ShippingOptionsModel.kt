/*
 * Wraps shipping options, empty by default, serializable by both kotlinx and Java; @Keep holds it
 * through code shrinking.
 */
package de.alrolia.shop.view.viewmodel

import androidx.annotation.Keep
import de.alrolia.shop.model.response.product.ShippingOptionsData
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ShippingOptionsModel(
    val list: List<ShippingOptionsData> = listOf()
) : java.io.Serializable

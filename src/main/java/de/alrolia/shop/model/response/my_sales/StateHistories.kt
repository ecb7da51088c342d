/*
 * Serializable pair of a creation time string and a nested order-state object.
 */
package de.alrolia.shop.model.response.my_sales

import kotlinx.serialization.Serializable

@Serializable
data class StateHistories(val createdTime: String, val state: StateHistoriesOrderState)

/*
 * Serializable wrapper holding a single alias string, nested inside StateHistories.
 */
package de.alrolia.shop.model.response.my_sales

import kotlinx.serialization.Serializable

@Serializable
data class StateHistoriesOrderState(val alias: String)

/*
 * Carries lists of attributes for a second-hand item.
 */
package de.alrolia.shop.model.response.product

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, missing keys give empty lists; only ages may also be null.
 */
@Serializable
data class SecondHandAttributes(
    val genders: List<String> = emptyList(),
    val ages: List<String>? = emptyList(),
    val colors: List<String> = emptyList(),
    val careInstructionSymbols: List<String> = emptyList(),
) : java.io.Serializable

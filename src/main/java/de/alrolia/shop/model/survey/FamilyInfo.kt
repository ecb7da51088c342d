package de.alrolia.shop.model.survey

import kotlinx.serialization.Serializable

/**
 * hasOrExpectsChildren accepts any string; no enum restricts its decoded value.
 */
@Serializable
data class FamilyInfo(
    val hasOrExpectsChildren: String,

    // Nullable, but still a required field when decoding
    val youngestChildAgeRange: String?,
)

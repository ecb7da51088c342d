package survey

import kotlinx.serialization.Serializable

/**
 * One brand picked in the onboarding survey.
 */
@Serializable
data class Brand(
    val id: String,
    val name: String
)

package survey

import kotlinx.serialization.Serializable

/**
 * One interest (category) picked in the onboarding survey.
 */
@Serializable
data class InterestSelection(
    val id: String,
    val text: String
)

package survey

import kotlinx.serialization.Serializable

/**
 * Body of PUT profile/preferences: the interests and brands picked in the onboarding survey.
 */
@Serializable
data class SurveyPayload(
    val interests: List<InterestSelection>,
    val brands: List<Brand>
)

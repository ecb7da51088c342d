package survey

import de.alrolia.shop.model.preferences.AppPreferences
import shop.api.ProfileApi

/**
 * What the onboarding survey sends its answers through: the profile API and the preferences that
 * hold the user's access token.
 */
class SurveyRepository(val api: ProfileApi, val tokenProvider: AppPreferences)

package app.cookie

import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject
import seltenia.CookieInformationLabels

/**
 * Cookie with necessary Information
 */
class CookieInfo(
    val maxAgeSeconds: Long?,
    val isRequired: Boolean?,
    val privacyPolicyUrl: String?,
    val disclosure: ConsentDisclosureObject?,
    val hasDetails: Boolean,
    val isFirstParty: Boolean?,
    val cookieInformationLabels: CookieInformationLabels
)

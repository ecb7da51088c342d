/*
 * Supplies a settings id and location, and saves consent, language and services strings.
 */
package app.consent5

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation

interface ConsentLocationSource {

    val settingsId: String

    val location: UsercentricsLocation

    fun saveConsent(
        consent: String,
        language: String,
        services: String
    )
}

/*
 * Defines the contract for turning a list of service consents into a result and checking service
 * support.
 */
package app.consent4

import com.usercentrics.sdk.UsercentricsServiceConsent
import results.ConsentResult

/**
 * Interface for Resolve Consent
 */
interface ConsentResolver {

    fun resolve(
        globalConsent: Boolean?,
        consents: List<UsercentricsServiceConsent>
    ): ConsentResult

    fun hasService(key: String?) : Boolean
}

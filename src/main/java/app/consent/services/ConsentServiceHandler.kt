/*
 * Contract for turning a consent flag and service list into a ConsentResult, and for replacing
 * known services.
 */
package app.consent.services

import com.usercentrics.sdk.v2.settings.data.UsercentricsService
import consent.ConsentResult

interface ConsentServiceHandler {
    fun resolveConsent(consented: Boolean?, services: List<*>): ConsentResult

    fun updateServices(services: List<UsercentricsService>)
}

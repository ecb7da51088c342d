/*
 * Resolves each service consent from the consent SDK into a per-service outcome, sending it either
 * to the settings provider or to a registered SDK adapter. resolve first lets the settings
 * provider process the whole list. Then, for each consent, it computes the effective value,
 * applies it through one of the two paths and collects a ConsentItem. A consent that neither path
 * handles produces no item, so the result can be shorter than the input.
 */
package app.consent4

import adapters.ConsentSdkAdapter
import com.usercentrics.sdk.UsercentricsServiceConsent
import consent.ConsentProvider
import consent.DefaultConsentProvider
import results.ConsentItem
import results.ConsentResult

/**
 * Resolver Consent
 */
class ServiceConsentResolver(
    val services: Map<String, ConsentSdkAdapter>,
    settings: DefaultConsentProvider

) : ConsentResolver {
    val settings: ConsentProvider = settings

    override fun resolve(
        forceConsent: Boolean?,
        consents: List<UsercentricsServiceConsent>
    ): ConsentResult {
        val results = mutableListOf<ConsentItem>()

       // Computed once before the loop; when false, every consent skips the settings path and can
       // only reach an adapter.
       val  usercentricsAllowed: Boolean = settings.applyUsercentricsConsents(consents)

        consents.forEach { consent ->
            val serviceKey = consent.templateId
            // g always wins as true. Otherwise a null forceConsent keeps b, and a non-null
            // forceConsent is used as given.
            val resolvedConsent = if (consent.isEssential) {
                // For example, an essential consent with status false under a forceConsent of
                // false still resolves to true here.
                true
            } else if (forceConsent == null) {
                consent.status
            } else {
                forceConsent
            }

            if (usercentricsAllowed && settings.supportsService(serviceKey)) {
                val update = settings.applyConsent(serviceKey, resolvedConsent)
                results.add(
                    ConsentItem(
                        serviceName = update.name,
                        serviceKey = serviceKey,
                        hasConsent = resolvedConsent,
                        applied = update.flag
                    )
                )
                // Leaves this iteration, so a service the settings provider supports is not also
                // applied through its adapter in the same pass.
                return@forEach
            }

            // A templateId with no registered adapter yields no ConsentItem.
            val sdk = services[serviceKey] ?: return@forEach
            // The second argument tells the adapter whether a forceConsent value was given for
            // this call.
            val applied = sdk.applyConsent(resolvedConsent, forceConsent != null)
            results.add(
                ConsentItem(
                    serviceName = sdk.getLabel(),
                    serviceKey = serviceKey,
                    hasConsent = resolvedConsent,
                    applied = applied
                )
            )
        }
        return ConsentResult(results)
    }

    /**
     * True for keys that have a registered adapter, and also for the one key equal to the settings
     * provider's getLogger value.
     */
    override fun hasService(key: String?):Boolean = services.containsKey(key) || key == settings.getLogger()
}

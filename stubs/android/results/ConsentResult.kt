// Stand-in for the result types of the Usercentrics SDK's consent mediation (com.usercentrics.sdk, not
// served by the registry; here under the package the project's resolver imports): what one resolve
// call applied, one item per third-party service.
package results

class ConsentItem(val serviceName: String, val serviceKey: String, val hasConsent: Boolean, val applied: Boolean)

class ConsentResult(val items: List<ConsentItem>)

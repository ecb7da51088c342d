// Stand-in for the Usercentrics SDK's consent mediation outcome (com.usercentrics.sdk, not served by the
// registry; here under the package the project's ConsentProvider uses): the service a consent went to and
// whether it was applied.
package consent

class ConsentResult {
    class Outcome(val name: String, val flag: Boolean)
}

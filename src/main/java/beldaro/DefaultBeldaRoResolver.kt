/*
 * Resolves a controller id into a SessionGeoRule by destructuring the ruleset repository's g
 * result into a ruleset and a geolocation. If geolocation.a() is true, the location repository's
 * stored location replaces it, and a missing stored location, or one whose a() is also true,
 * throws UsercentricsException. The chosen location is then matched against each rule's b list, by
 * its b value first and its a value second. A location with no match falls back to the ruleset's b
 * values.
 */
package beldaro

import com.usercentrics.sdk.errors.UsercentricsException
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import com.usercentrics.sdk.v2.ruleset.data.SessionGeoRule
import com.usercentrics.sdk.v2.ruleset.repository.RuleSetRepository
import com.usercentrics.sdk.v2.ruleset.repository.a_2
import location.DefaultLocationRepository
import location.LocationRepository

internal class DefaultBeldaRoResolver(
    ruleSetRepository: RuleSetRepository,
    locationRepository: DefaultLocationRepository
) : BeldaRoResolver {

    private val ruleSetRepository: a_2 = ruleSetRepository

    private val locationRepository: LocationRepository = locationRepository

    @Throws(UsercentricsException::class)
    override fun resolve(controllerId: String): SessionGeoRule {
        val (ruleset, geolocation) = this.ruleSetRepository.g(controllerId)
        val location: UsercentricsLocation
        if (geolocation.a()) {
            // Fall back to the location held by the location repository
            val current = this.locationRepository.getLocationData()?.a
            if (current == null || current.a()) {
                throw UsercentricsException("Unable to find user current location.", null)
            }
            location = current
        } else {
            location = geolocation
        }
        // Match on location.b first, then on location.a
        val rule = ruleset.a.find { it.b.contains(location.b) }
            ?: ruleset.a.find { it.b.contains(location.a) }
        return if (rule == null) {
            SessionGeoRule(ruleset.b.a, ruleset.b.b, location)
        } else {
            // A matched rule always passes false as the second argument, whereas the unmatched
            // case takes it from ruleset.b.b.
            SessionGeoRule(rule.a, false, location)
        }
    }
}

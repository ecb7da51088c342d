/*
 * Declares a resolver that maps a controller id to a SessionGeoRule, throwing
 * UsercentricsException when it cannot.
 */
package beldaro

import com.usercentrics.sdk.errors.UsercentricsException
import com.usercentrics.sdk.v2.ruleset.data.SessionGeoRule

internal interface BeldaRoResolver {
    @Throws(UsercentricsException::class)
    fun resolve(controllerId: String): SessionGeoRule
}

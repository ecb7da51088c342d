// Stand-in for the Usercentrics SDK's SessionGeoRule (com.usercentrics.sdk, not served): the
// settings chosen for the user's location, and whether to show no banner there.
package com.usercentrics.sdk.v2.ruleset.data

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation

data class SessionGeoRule(val activeSettingsId: String, val noShow: Boolean, val location: UsercentricsLocation)

// Stand-in for the Usercentrics SDK's UsercentricsLocation (com.usercentrics.sdk, not served):
// where the user is, as country and region code.
package com.usercentrics.sdk.v2.location.data

data class UsercentricsLocation(val countryCode: String, val regionCode: String)

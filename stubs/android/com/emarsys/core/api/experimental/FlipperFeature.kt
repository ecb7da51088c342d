// Stand-in for the Emarsys SDK's FlipperFeature (com.emarsys:emarsys-sdk, not served): a feature
// that can be switched on by name.
package com.emarsys.core.api.experimental

interface FlipperFeature {
    val featureName: String
}

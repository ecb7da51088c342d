// Stand-in for the Emarsys SDK's InnerFeature (com.emarsys:emarsys-sdk, not served): the SDK's own
// features, switched on by Emarsys.setup.
package com.emarsys.common.feature

import com.emarsys.core.api.experimental.FlipperFeature

enum class InnerFeature : FlipperFeature {
    MOBILE_ENGAGE,
    PREDICT,
    APP_EVENT_CACHE;

    override val featureName: String
        get() = "inner_feature_" + name.lowercase()
}

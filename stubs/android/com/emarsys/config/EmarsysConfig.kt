// Stand-in for the Emarsys SDK's EmarsysConfig (com.emarsys:emarsys-sdk, not served): the setup
// the app hands Emarsys.setup.
package com.emarsys.config

import android.app.Application
import com.emarsys.core.api.experimental.FlipperFeature

data class EmarsysConfig(
    val application: Application,
    val applicationCode: String?,
    val merchantId: String?,
    val experimentalFeatures: List<FlipperFeature>,
    val automaticPushTrackingEnabled: Boolean,
    val sharedPackageNames: List<String>?,
    val sharedSecret: String?,
    val verboseConsoleLoggingEnabled: Boolean,
)

// Stand-in for the Usercentrics SDK's InitialView (com.usercentrics.sdk, not served): which layer
// of the banner to show first, if any.
package com.usercentrics.sdk.models.common

enum class InitialView { FIRST_LAYER, NONE }

// Stand-in for the Usercentrics UI's UsercentricsShadedColor (com.usercentrics.sdk:usercentrics-ui,
// not served): a base colour and three lighter shades of it, as hex strings.
package com.usercentrics.sdk.ui.color

data class UsercentricsShadedColor(val color100: String, val color80: String, val color16: String, val color2: String)

// Stand-in for the Usercentrics SDK's PredefinedUIHtmlLinkType (com.usercentrics.sdk, not served): the
// kind of link in the banner's message text.
package com.usercentrics.sdk.models.settings

enum class PredefinedUIHtmlLinkType { DENY_ALL_LINK }

// Stand-in for the Usercentrics first layer's link handler (com.usercentrics.sdk:usercentrics-ui, not
// served; e_2 is its name in the merged app): a "deny all" link in the message denies every service and
// hands the answer to the banner's callback.
package com.usercentrics.sdk.ui.firstLayer

import com.usercentrics.sdk.UserInteraction
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsConsentUserResponse
import com.usercentrics.sdk.models.settings.PredefinedUIHtmlLinkType

class e_2(private val callback: (UsercentricsConsentUserResponse?) -> Unit) {
    fun b(type: PredefinedUIHtmlLinkType) {
        when (type) {
            PredefinedUIHtmlLinkType.DENY_ALL_LINK -> {
                val sdk = Usercentrics.instance
                callback(UsercentricsConsentUserResponse(UserInteraction.DENY_ALL, sdk.denyAll(), sdk.controllerId))
            }
        }
    }
}

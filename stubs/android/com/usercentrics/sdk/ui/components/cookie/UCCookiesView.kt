// Stand-in for the Usercentrics UI's cookie view (com.usercentrics.sdk UI, not served by the registry):
// only what the app's click listeners call.
package com.usercentrics.sdk.ui.components.cookie

import android.content.Context
import android.widget.LinearLayout

class UCCookiesView(context: Context) : LinearLayout(context) {
    var onDismissListener: (() -> Unit)? = null

    fun onDismiss() {
        onDismissListener?.invoke()
    }
}

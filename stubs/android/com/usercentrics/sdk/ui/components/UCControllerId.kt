// Stand-in for the Usercentrics UI's controller id holder (com.usercentrics.sdk UI, not served by the
// registry): only the deferred action the app posts.
package com.usercentrics.sdk.ui.components

class UCControllerId(private val action: () -> Unit) : Runnable {
    override fun run() = action()
}

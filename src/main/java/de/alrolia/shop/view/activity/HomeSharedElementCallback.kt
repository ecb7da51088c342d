/*
 * After a shared-element transition ends, makes each Fresco `SimpleDraweeView` among the shared
 * elements visible again. It also marks that view's drawable visible without restarting it
 * (restart flag false). Shared elements of other view types are left unchanged.
 */
package de.alrolia.shop.view.activity

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import androidx.core.app.SharedElementCallback

class HomeSharedElementCallback : SharedElementCallback() {
    override fun onSharedElementEnd(
        sharedElementNames: List<String>,
        sharedElements: List<View>,
        sharedElementSnapshots: List<View>,
    ) {
        for (sharedElement in sharedElements) {
            if (sharedElement is SimpleDraweeView) {
                sharedElement.visibility = View.VISIBLE
                sharedElement.drawable.setVisible(true, false)
            }
        }
    }
}

/*
 * When a shared-element transition ends, sets every SimpleDraweeView among the shared elements
 * back to visible, both the view and its drawable, and leaves other views untouched.
 */
package de.alrolia.shop.view.search

import android.view.View
import androidx.core.app.SharedElementCallback
import com.facebook.drawee.view.SimpleDraweeView

class SearchSharedElementCallback : SharedElementCallback() {

    override fun onSharedElementEnd(
        sharedElementNames: List<String>,
        sharedElements: List<View>,
        sharedElementSnapshots: List<View>
    ) {
        for (view in sharedElements) {
            if (view is SimpleDraweeView) {
                view.visibility = View.VISIBLE
                view.drawable.setVisible(true, false)
            }
        }
    }
}

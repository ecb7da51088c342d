/*
 * Passes its fixed position to the owner's photoUpload callback on every click.
 */
package de.alrolia.shop.view.fragment

import android.view.View

class NavigateOnClickListener(val owner: ReturnsFragment2, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.photoUpload.invoke(position)
    }
}

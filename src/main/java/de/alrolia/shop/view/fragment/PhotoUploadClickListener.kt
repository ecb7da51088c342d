/*
 * A click listener that calls the fragment's clearPhotoSlot with two views from the binding, the
 * literal 0 and the view that was clicked.
 */
package de.alrolia.shop.view.fragment

import android.view.View
import app.ui.binding.LoginBindingBase2

class PhotoUploadClickListener(
    val fragment: ReturnsFragment2,
    val binding: LoginBindingBase2
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.clearPhotoSlot(binding.backgroundImage, binding.loginCard, 0, v)
    }
}

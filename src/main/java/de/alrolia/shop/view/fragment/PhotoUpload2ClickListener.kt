/*
 * On click, has the owner clear photo slot 1 using the binding's countryImage, registerCard and
 * the clicked view.
 */
package de.alrolia.shop.view.fragment

import android.view.View
import app.ui.binding.LoginBindingBase2

class PhotoUpload2ClickListener(val owner: ReturnsFragment2, val binding: LoginBindingBase2) : View.OnClickListener {
    override fun onClick(it: View) {
        with(binding) {
            owner.clearPhotoSlot(countryImage, registerCard, 1, it)
        }
    }
}

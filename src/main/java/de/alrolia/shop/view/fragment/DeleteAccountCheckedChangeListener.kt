/*
 * Enables the binding's imagesBarrier view, cast to Button, only while the checkbox is checked;
 * with no binding the change is ignored.
 */
package de.alrolia.shop.view.fragment

import android.widget.Button
import android.widget.CompoundButton

class DeleteAccountCheckedChangeListener(private val deleteAccountFragment: DeleteAccountFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        (deleteAccountFragment.binding?.imagesBarrier as Button?)?.isEnabled = isChecked
    }
}

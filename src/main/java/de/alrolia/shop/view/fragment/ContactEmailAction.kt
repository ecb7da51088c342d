/*
 * A reclaims-adapter button action that opens an email to the contact address held in string
 * resources.
 */
package de.alrolia.shop.view.fragment

import de.alrolia.shop.R
import de.alrolia.shop.common.sendEmail
import de.alrolia.shop.view.adapter.ReclaimsAdapter

class ContactEmailAction(val fragment: ReturnWithLabelsFragment): ReclaimsAdapter.ButtonAction {
    override fun onAction() {
        // requireContext throws if the fragment is not attached.
        fragment.requireContext().sendEmail(this.fragment.getString(R.string.contact_email))
    }
}

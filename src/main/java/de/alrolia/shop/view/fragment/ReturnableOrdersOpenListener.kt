/*
 * Opens a new ReturnableOrdersFragment in the activity's fragment container when the adapter's
 * button is pressed.
 */
package de.alrolia.shop.view.fragment

import de.alrolia.shop.R
import de.alrolia.shop.view.adapter.ReclaimsAdapter

class ReturnableOrdersOpenListener(private val fragment: ReturnsFragment) : ReclaimsAdapter.ButtonAction {

    override fun onAction() {
        val fragmentManager = fragment.requireActivity().supportFragmentManager
        fragmentManager.beginTransaction().run {
            // The fragment is added rather than replacing anything, so the screen beneath stays,
            // and the back stack entry lets back remove it again.
            addToBackStack("ReturnableOrdersFragment")
            add(R.id.fragmentContainer, ReturnableOrdersFragment(), "ReturnableOrdersFragment")
            commit()
        }
    }
}

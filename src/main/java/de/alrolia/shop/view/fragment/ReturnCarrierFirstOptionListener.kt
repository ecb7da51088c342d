/*
 * A button action from the reclaims adapter that asks the ReturnCarrierFragment to show its
 * placeholder.
 */
package de.alrolia.shop.view.fragment

import de.alrolia.shop.view.adapter.ReclaimsAdapter

class ReturnCarrierFirstOptionListener(private val fragment: ReturnCarrierFragment) :
    ReclaimsAdapter.ButtonAction {

    override fun onAction() = fragment.showPlaceholder()
}

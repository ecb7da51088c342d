/*
 * A button action from the reclaims adapter that asks the ReturnCarrierFragment to hide its
 * placeholder.
 */
package de.alrolia.shop.view.fragment

import de.alrolia.shop.view.adapter.ReclaimsAdapter

class ReturnCarrierSecondOptionListener(private val fragment: ReturnCarrierFragment) :
    ReclaimsAdapter.ButtonAction {

    override fun onAction() = fragment.hidePlaceholder()
}

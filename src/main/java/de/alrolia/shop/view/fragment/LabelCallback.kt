/*
 * Lets an implementer receive the returns order item that was chosen.
 */
package de.alrolia.shop.view.fragment

import de.alrolia.shop.view.adapter.ReclaimsAdapter

interface LabelCallback {
    fun onLabelSelected(item: ReclaimsAdapter.ReturnItem.ReturnsOrderItem)
}

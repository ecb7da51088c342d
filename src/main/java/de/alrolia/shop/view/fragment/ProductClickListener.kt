/*
 * Callback that receives a clicked return-history entry from the reclaims list.
 */
package de.alrolia.shop.view.fragment

import de.alrolia.shop.view.adapter.ReclaimsAdapter

interface ProductClickListener {
    fun onItemClick(value: ReclaimsAdapter.ReturnItem.ReturnHistoryItem)
}

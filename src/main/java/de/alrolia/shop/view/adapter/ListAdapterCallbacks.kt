/*
 * Contract between a carrier list and its host for counting, selecting, loading, refreshing and
 * binding CarrierModel rows by index.
 */
package de.alrolia.shop.view.adapter

interface ListAdapterCallbacks {
    fun getItemCount(): Int
    var selectedPosition: Int
    val itemAt: ReclaimsAdapter.ReturnItem.CarrierModel?
    fun setLoading(isLoading: Boolean)
    fun notifyItemChangedAt(index: Int, updatedPayload: Int? = null)
    fun bindItem(item: ReclaimsAdapter.ReturnItem.CarrierModel, position: Int)
}

package de.alrolia.shop.view.adapter

/**
 * Access to a list of carrier items, with its selection and loading state.
 */
interface ListAdapterCallbacks {
    fun getItemCount(): Int
    fun getSelectedPosition(): Int
    fun getItemAt(): ReclaimsAdapter.ReturnItem.CarrierModel?
    fun setLoading(isLoading: Boolean)
    fun notifyItemChanged(index: Int, updatedPayload: Any?)
    fun bindItem(item: ReclaimsAdapter.ReturnItem.CarrierModel, position: Int)
}

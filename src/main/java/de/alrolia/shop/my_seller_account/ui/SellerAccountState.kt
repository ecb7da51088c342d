/*
 * Models the seller account screen state: list rows, cart count, holiday flag and balance text.
 */
package de.alrolia.shop.my_seller_account.ui

sealed class SellerAccountState {
    data class DataRetrieve(
        val listItems: List<SellerAccountItem>,
        val shoppingBagCount: Int = 0,
        val holidayMode: Boolean = false,
        val paymentsBalance: String = "",
    ) : SellerAccountState()
}

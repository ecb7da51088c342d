/*
 * Defines the rows of the seller account list: either a divider or an entry with an id, a title, a
 * drawable and an optional balance.
 */
package de.alrolia.shop.my_seller_account.ui

sealed class SellerAccountItem {

    object Divider : SellerAccountItem()

    data class MySellerAccountSettingsItemData(
        val id: SellerAccountItemId,
        val titleId: Int,
        val resourceId: Int,
        val balance: String?,
    ) : SellerAccountItem()

}

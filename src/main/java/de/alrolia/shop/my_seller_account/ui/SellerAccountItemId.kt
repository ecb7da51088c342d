/*
 * Lists the seller account entries; their declaration order sets the row order.
 */
package de.alrolia.shop.my_seller_account.ui

enum class SellerAccountItemId {
    MY_PRODUCTS,
    MY_SALES,
    PAYMENTS,
    SELLER_PROFILE
}

/*
 * Records only whether the brand listing begins already added to the wish list.
 */
package de.alrolia.shop.view.viewmodel

data class BrandListingInitialState(
    val isAddedToWishList: Boolean
)

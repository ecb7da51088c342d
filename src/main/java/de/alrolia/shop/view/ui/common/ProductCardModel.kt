/*
 * Display data for one product card. The price is already a string, the image is a nullable
 * string, and textColor is a color resource id.
 */
package de.alrolia.shop.view.ui.common

import de.alrolia.shop.R

data class ProductCardModel(
    val id: String = "",
    val title: String = "",
    val subtitle: String = "",
    val price: String = "",
    val showFavoriteIcon: Boolean = false,
    val productImage: String? = "",
    val bannerType: BannerType = BannerType.SECOND_HAND,
    val textColor: Int = R.color.black_333333,
)

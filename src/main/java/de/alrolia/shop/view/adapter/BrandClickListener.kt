/*
 * Turns a tap on a brand tile into a favorite change. With actionType 0 the owner is an
 * OnBoardingBrandsAdapter, and the tap goes straight to that adapter's OnBoardingActivity. Any
 * other actionType treats the owner as a BrandCardHolder and hands the tap to that holder's
 * listener.
 */
package de.alrolia.shop.view.adapter

import android.view.View
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.view.activity.OnBoardingActivity
import viewholder.BrandCardHolder

class BrandClickListener(
    val brand: Brand,
    val owner: Any,
    val position: Int,
    val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val adapter = owner as OnBoardingBrandsAdapter
                if (brand.isFavorite) {
                    (adapter.listener!! as OnBoardingActivity).removeFromFavorites(brand, position, false)
                } else {
                    (adapter.listener!! as OnBoardingActivity).addToFavorites(brand, position, false)
                }
            }

            else -> {
                val holder = owner as BrandCardHolder
                val listener = holder.listener

                // A checked or favorite brand is reported as flipped and any other brand as
                // favorited; a null listener drops the tap.
                if (brand.isChecked || brand.isFavorite) {
                    listener?.onBrandFlipped(brand, position, brand.campaign)
                } else {
                    listener?.onBrandFavorited(brand, position, brand.campaign)
                }
            }
        }
    }
}

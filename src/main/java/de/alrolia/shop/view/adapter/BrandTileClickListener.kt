/*
 * Passes a click on a brand tile to the holder's onFavoriteClicked, handing over the stored,
 * possibly null brand and its list position.
 */
package de.alrolia.shop.view.adapter

import android.view.View

import de.alrolia.shop.model.response.brand.Brand

class BrandTileClickListener(
    val holder: BrandAdapter.ImageOnlyHolder,
    val brand: Brand?,
    val position: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        holder.onFavoriteClicked(brand, position)
    }

}

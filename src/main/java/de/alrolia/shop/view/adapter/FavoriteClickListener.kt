/*
 * Forwards a tap on a wish-list brand's follow button to its holder, passing the brand and
 * position captured when the row was bound.
 */
package de.alrolia.shop.view.adapter

import android.view.View
import de.alrolia.shop.model.response.brand.Brand

class FavoriteClickListener constructor(
    private val holder: BrandAdapter.WishListHolder,
    private val brand: Brand?,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.onFavoriteClicked(brand, position)
    }
}

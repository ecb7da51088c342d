/*
 * Resets the elevation of both faces of a campaign card once a flip animation ends, then
 * unregisters itself so it fires for a single flip.
 */
package de.alrolia.shop.view.adapter

import com.wajahatkarim3.easyflipview.EasyFlipView

class FlipListener(
    val holder: CampaignsAdapter.CampaignCardViewHolder,
    val elevation: Float,
) : EasyFlipView.OnFlipAnimationListener {
    override fun onViewFlipCompleted(easyFlipView: EasyFlipView, newCurrentSide: EasyFlipView.FlipState) {
        val cardView = holder.itemView as EasyFlipView
        cardView.getChildAt(0).elevation = elevation
        cardView.getChildAt(1).elevation = elevation
        easyFlipView.setOnFlipListener(null)
    }
}

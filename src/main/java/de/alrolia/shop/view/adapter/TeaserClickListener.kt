/*
 * Turns a tap on one teaser into a tracked click on the StartPageAdapter's listener, sending the
 * teaser URL and headline, the matching title view, the item position, the teaser index and the
 * fixed label "teasers".
 */
package de.alrolia.shop.view.adapter

import android.view.View
import de.alrolia.shop.model.database.model.TeasersModel

class TeaserClickListener constructor(
    private val holder: StartPageAdapter.TeasersViewHolder,
    private val viewIndex: Int,
    private val adapter: StartPageAdapter,
    private val teaser: TeasersModel,
    private val position: Int,
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // If no title view is stored at viewIndex, the tap is dropped without being reported.
        val titleView = holder.titleViews[viewIndex]
        if (titleView != null) {
            // A null URL or headline is sent as an empty string, and the second argument is always
            // empty.
            adapter.clickListener.onTrackedClick(
                teaser.url ?: "",
                "",
                teaser.headline ?: "",
                titleView,
                position,
                viewIndex,
                "teasers"
            )
        }
    }
}

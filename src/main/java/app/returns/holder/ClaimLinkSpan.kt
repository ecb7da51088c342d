/*
 * A clickable text span that runs the action of the InfoItem it was built with whenever the user
 * taps it.
 */
package app.returns.holder

import android.text.style.ClickableSpan
import android.view.View
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class ClaimLinkSpan(private val item: ReturnItem.InfoItem) : ClickableSpan() {

    override fun onClick(widget: View) {
        item.action.onAction()
    }
}

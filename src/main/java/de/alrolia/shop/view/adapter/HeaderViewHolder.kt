/*
 * Holder for the title row; bind sets nothing, so the inflated text stays.
 */
package de.alrolia.shop.view.adapter

import adapter.ViewHolderBase
import android.widget.TextView

class HeaderViewHolder(itemView: TextView) : ViewHolderBase<Any?>(itemView) {
    override fun bind(position: Int, item: Any?) {
    }
}

/*
 * Gives a RecyclerView row for a last-minute deal card. ItemLastMinuteProductBinding inflates
 * item_last_minute_product and looks up its brand, size and price labels once. ProductsViewHolder
 * keeps that binding, so binding a row needs no further lookups.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.R

/** One last-minute deal card (item_last_minute_product). */
class ProductsViewHolder(val binding: ItemLastMinuteProductBinding) : RecyclerView.ViewHolder(binding.root)

class ItemLastMinuteProductBinding(val root: View) {
    /**
     * If the layout lacks one of these ids, !! throws NullPointerException while the binding is
     * being built.
     */
    val brand: TextView = root.findViewById<TextView>(R.id.lastMinuteBrand)!!
    val size: TextView = root.findViewById<TextView>(R.id.lastMinuteSize)!!
    val productPrice: TextView = root.findViewById<TextView>(R.id.productPrice)!!

    companion object {
        /**
         * With attach true, LayoutInflater returns parent itself, so root would be the parent
         * rather than the card.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemLastMinuteProductBinding(inflater.inflate(R.layout.item_last_minute_product, parent, attach))
    }
}

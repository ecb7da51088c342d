package de.alrolia.shop.last_minute

import adapter.ItemLastMinuteProductBinding
import adapter.ProductsViewHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.common.PriceFormatter

/** The last-minute deck: one card per deal with its brand, size and current price; a tap opens the deal. */
class LastMinuteProductAdapter(
    private val context: Context,
    private val priceFormatter: PriceFormatter,
    private val onProductClick: (View, LastMinuteProductModel) -> Unit,
) : RecyclerView.Adapter<ProductsViewHolder>() {
    val items = mutableListOf<LastMinuteProductModel>()

    /** Takes the ticked list: cards whose price changed are redrawn, the rest stay. */
    fun updateItems(products: List<LastMinuteProductModel>) {
        val old = items.toList()
        items.clear()
        items.addAll(products)
        if (old.map { it.id } != products.map { it.id }) notifyDataSetChanged()
        else products.indices.filter { old[it].displayPrice != products[it].displayPrice }.forEach { notifyItemChanged(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductsViewHolder(ItemLastMinuteProductBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ProductsViewHolder, position: Int) {
        val product = items[position]
        holder.binding.brand.text = product.brand
        holder.binding.size.text = product.size
        SetPriceTextAction(holder, product).invoke()
        holder.binding.root.setOnClickListener { onProductClick(it, product) }
    }
}

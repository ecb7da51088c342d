/*
 * Each bind empties the holder's brands list, refills it with the Brand entries of the bound item,
 * and refreshes an inner adapter that reads that list. The nested horizontal RecyclerView
 * therefore shows exactly those brands. The adapter inflates one card per brand and gives each
 * card the row's listener, and the attach listener is notified after every refresh.
 */
package viewholder

import adapter.ViewHolderBase
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.callbacks.BrandEventsListener
import app.ui.binding.ListSectionBinding
import binding.BrandItemBinding
import com.facebook.drawee.view.SimpleDraweeView
import de.alrolia.shop.R
import de.alrolia.shop.model.response.brand.Brand
import listeners.AttachListener

/**
 * A row holding a horizontal list of brand cards. Its item is the list of brands to show; taps on
 * a card go to [listener].
 */
class BrandListViewHolder(
    val binding: ListSectionBinding,
    val listener: BrandEventsListener,
    val attachListener: AttachListener,
) : ViewHolderBase<Any>(binding.root) {

    /**
     * This is the one list that carouselAdapter counts and binds from. bind clears and refills it,
     * so it holds only the current row's brands.
     */
    val brands = ArrayList<Brand>()

    val carouselAdapter = object : RecyclerView.Adapter<BrandCardHolder>() {
        override fun getItemCount() = brands.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandCardHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.on_boarding_brand_layout, parent, false)
            val card = BrandItemBinding(
                view as CardView,
                view.findViewById<SimpleDraweeView>(R.id.brand_image),
                view.findViewById<FrameLayout>(R.id.favoriteOverlay),
            )
            return BrandCardHolder(card, listener)
        }

        override fun onBindViewHolder(holder: BrandCardHolder, position: Int) {
            holder.bind(position, brands[position])
        }
    }

    init {
        (binding.listView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = carouselAdapter
        }
    }

    override fun bind(position: Int, item: Any?) {
        brands.clear()
        (item as List<*>).filterIsInstanceTo(brands)
        // All cards are redrawn, because the old and new lists are not compared.
        carouselAdapter.notifyDataSetChanged()
        attachListener.onAttachedToRecycler()
    }
}

/*
 * Binds a list of brands into a row with a label and a nested horizontal RecyclerView. It follows
 * the same flow as the popular-brands row but is titled with the brands string.
 */
package holders

import adapter.ViewHolderBase
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.callbacks.BrandEventsListener
import app.ui.binding.ToggleLayoutBinding
import callbacks.BrandFilterCallback
import de.alrolia.shop.R
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.view.adapter.BrandAdapter

/**
 * The row of brands from the current campaigns, shown as a horizontal list with each brand's
 * name and follow button.
 */
class UpcomingBrandsHolder(
    private val binding: ToggleLayoutBinding,
    private val listener: BrandEventsListener?,
    val resultsCallback: BrandFilterCallback?,
) : ViewHolderBase<List<Brand>>(binding.root) {

    override fun bind(position: Int, item: List<Brand>?) {
        // A null list becomes empty, and listSize is taken from that list, so it is 0 in that
        // case.
        val brands = item.orEmpty()
        binding.textView.setText(R.string.brands)
        val recyclerView = binding.view as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Unlike the popular row, clickWholeCard is false and wishListMode is true; a new adapter
        // replaces the old one on each bind.
        recyclerView.adapter = BrandAdapter(clickWholeCard = false, wishListMode = true).apply {
            actionListener = listener
            listSize = brands.size
            setItems(brands)
        }
    }
}

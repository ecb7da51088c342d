/*
 * Binds a list of brands into a row that holds a label and a nested horizontal RecyclerView. Each
 * bind builds a fresh BrandAdapter and gives it the listener, the list size and the items.
 */
package holders

import adapter.ViewHolderBase
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.callbacks.BrandEventsListener
import app.ui.binding.ContainerTextBinding
import callbacks.BrandFilterCallback
import de.alrolia.shop.R
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.view.adapter.BrandAdapter

/**
 * The row of popular brands (from Remote Config), shown as a horizontal list of brand tiles that
 * are followed by a tap.
 */
class HardcodedBrandsHolder(
    private val binding: ContainerTextBinding,
    private val listener: BrandEventsListener?,
    val resultsCallback: BrandFilterCallback?,
) : ViewHolderBase<List<Brand>>(binding.root) {

    override fun bind(position: Int, item: List<Brand>?) {
        // A null list is treated as empty, which gives an adapter with no items.
        val brands = item.orEmpty()
        binding.labelText.setText(R.string.popular_brands)
        val recyclerView = binding.divider as RecyclerView
        // A new layout manager and adapter are set on every bind, so a recycled row drops the
        // previous adapter's state.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = BrandAdapter(clickWholeCard = true, wishListMode = false).apply {
            actionListener = listener
            listSize = brands.size
            setItems(brands)
        }
    }
}

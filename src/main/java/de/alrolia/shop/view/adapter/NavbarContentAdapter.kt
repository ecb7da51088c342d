/*
 * Lists NavbarModel entries as tappable rows, each showing the entry's text upper-cased with the
 * default locale. onCreateViewHolder builds the binding from the inflated FrameLayout. bindItem
 * stores the model on the holder and sets both the text and a matching transition name on the
 * category view. A click hands the stored model's link, text, category view and position to the
 * listener passed into the adapter.
 */
package de.alrolia.shop.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import adapter.ViewHolderBase
import base.BaseProductsAdapter
import databinding.ItemMarketplaceNavbarContentBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.database.model.NavbarModel
import java.util.Locale

class NavbarContentAdapter(private val navbarContentClickListener: StartPageAdapter.NavbarClickListener) :
    BaseProductsAdapter<NavbarContentAdapter.NavbarContentViewHolder, NavbarModel>() {

    override fun bindItem(holder: NavbarContentViewHolder, itemData: NavbarModel, position: Int) =
        holder.bindItem(itemData)

    override fun onCreateViewHolder(parent: android.view.ViewGroup, i: Int): NavbarContentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_marketplace_navbar_content, parent, false)
        // A layout without the category view fails at once, with the resource name in the message.
        val category = ViewBindings.findChildViewById<TextView>(view, R.id.category)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.category),
            )
        val layout = view as FrameLayout
        val binding = ItemMarketplaceNavbarContentBinding(layout, category, layout)
        return NavbarContentViewHolder(binding)
    }

    inner class NavbarContentViewHolder(private val binding: ItemMarketplaceNavbarContentBinding) :
        ViewHolderBase<NavbarModel>(binding.root), View.OnClickListener {

        private var item: NavbarModel? = null

        /**
         * The listener is set once per holder; later binds only swap the stored item.
         */
        init {
            binding.container.setOnClickListener(this)
        }

        override fun bind(position: Int, item: NavbarModel?) {
            bindItem(item)
        }

        fun bindItem(navbarItem: NavbarModel?) {
            this.item = navbarItem

            // The transition name equals the displayed text, e.g. 'sale' becomes 'SALE'; a null
            // item passes null, and a null text gives an empty name.
            ViewCompat.setTransitionName(
                binding.category,
                navbarItem?.let { (it.text ?: "").uppercase(Locale.getDefault()) },
            )

            binding.category.text = item?.let { (it.text ?: "").uppercase(Locale.getDefault()) }
        }

        override fun onClick(v: View) {
            // Does nothing until an item is bound. bindingAdapterPosition is NO_POSITION, -1, when
            // the holder is not bound to the adapter.
            item?.run {
                navbarContentClickListener.onNavbarClick(url.orEmpty(), (text ?: "").uppercase(Locale.getDefault()), view = binding.category, number = bindingAdapterPosition)
            }
        }
    }
}

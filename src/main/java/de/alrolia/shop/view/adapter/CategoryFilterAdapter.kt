/*
 * Binds a fixed list of categories into filter rows, giving each row's data binding the category
 * and the shared BrandListener so the layout itself reacts to taps.
 */
package de.alrolia.shop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shop.callbacks.BrandListener
import de.alrolia.shop.databinding.ItemFilterCategoryBinding
import de.alrolia.shop.model.response.category.Category

/**
 * The list is held by reference and never copied here; changes to it only show after the owner
 * calls a notify method.
 */
class CategoryFilterAdapter(
    private val categories: ArrayList<Category>,
    private val itemClickListener: BrandListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindCategory(holder as CategoryViewHolder, position)
    }

    /**
     * Payloads are ignored and the whole row is rebound, so partial notifications behave like full
     * ones.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindCategory(holder as CategoryViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return CategoryViewHolder(
            ItemFilterCategoryBinding.inflate(inflater, parent, false)
        )
    }

    private fun bindCategory(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        val onItemClickListener = itemClickListener
        val view = holder.binding

        view.category = category
        view.categoryTree = onItemClickListener
    }

    class CategoryViewHolder(val binding: ItemFilterCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Lists sizes as checkable chips through a ListAdapter. The checked state comes from each
 * SizeModel's isSelected, and a tap hands that SizeModel to the onItemClick callback. The adapter
 * never changes a selection itself, so a new list has to be submitted for a chip's checked state
 * to change.
 */
package de.alrolia.shop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip

import de.alrolia.shop.R
import de.alrolia.shop.view.viewmodel.SizeModel

import itembinding.ChipItemBinding

class SizeChipAdapter(internal val onItemClick: (SizeModel) -> Unit) :
    ListAdapter<SizeModel, SizeChipAdapter.SizeChipViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SizeModel>() {
            // Both checks use ==, so two models count as the same item only when they are equal; a
            // model changed in any compared field is treated as a new item, not an updated one.
            override fun areItemsTheSame(oldItem: SizeModel, newItem: SizeModel) = oldItem == newItem
            override fun areContentsTheSame(oldItem: SizeModel, newItem: SizeModel) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeChipViewHolder {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not turned
        // into layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_size_second_hand, null, false)
        val chip = ViewBindings.findChildViewById<android.view.View>(view, R.id.size_chip) as Chip?
        if (chip == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.size_chip))
        }
        val layout = view as ConstraintLayout
        val itemView = ChipItemBinding(2, chip, layout)
        return SizeChipViewHolder(itemView, this)
    }

    override fun onBindViewHolder(holder: SizeChipViewHolder, position: Int) {
        val size = getItem(position)

        with(holder) {
            (binding.sizeChip as Chip).text = size.genericModel.value
            val chip = binding.sizeChip
            // The checked state is set from the model on every bind, so a recycled chip never
            // keeps the state of its previous size.
            chip.isChecked = size.isSelected
            chip.setOnClickListener { onItemClick.invoke(size) }
        }
    }

    class SizeChipViewHolder(val binding: ChipItemBinding, val adapter: SizeChipAdapter) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val TYPE_DEFAULT = 0
        }
    }
}

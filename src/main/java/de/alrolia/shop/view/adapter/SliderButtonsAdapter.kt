/*
 * Shows a fixed list of slider buttons, each a single TextView, and reports taps with the button's
 * link and position through onItemClick via SliderButtonClickListener. getItemCount and
 * onBindViewHolder read the constructor's list directly and nothing replaces it, so showing other
 * buttons means building a new adapter.
 */
package de.alrolia.shop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.alrolia.shop.R
import de.alrolia.shop.model.database.model.SliderButton

import viewbinding.ItemSliderButtonRegularBinding

class SliderButtonsAdapter(
    val items: List<SliderButton>,
    val onItemClick: (String, Int) -> Unit
) :
    RecyclerView.Adapter<SliderButtonsAdapter.SliderButtonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderButtonViewHolder {
        // The layout's root is the TextView itself; inflating without a parent leaves its XML
        // layout_ attributes unapplied.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_slider_button_regular, null, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val textView = view as TextView
        // Only one view exists, so binding.textButton and binding.rootView as used in the bind
        // both refer to this TextView.
        val itemView = ItemSliderButtonRegularBinding(textView, textView, 1)
        return SliderButtonViewHolder(itemView, this)
    }

    override fun onBindViewHolder(holder: SliderButtonViewHolder, position: Int) {
        // A null text shows as empty, and the click listener is replaced on each bind with the
        // current position.
        val item = items[position]
        with(holder) {
            (binding.textButton as TextView).text = item.text ?: ""
            binding.rootView.setOnClickListener(
                SliderButtonClickListener(
                    adapter = this@SliderButtonsAdapter,
                    sliderButton = item,
                    position = position
                )
            )
        }
    }

    class SliderButtonViewHolder(
        val binding: ItemSliderButtonRegularBinding,
        val adapter: SliderButtonsAdapter
    ) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun getItemCount(): Int {
        return items.size
    }
}

/*
 * Shows gender and age filter values as rows with a radio icon and a name, passing genderAge to
 * the base adapter. Each bind records the value's selection through the base adapter. It then
 * chooses text colour, font and icon from whether the row is selected and attaches a
 * GenderFilterClickListener for the row. The holder wraps a binding assembled by hand from
 * item_filter_genders.
 */
package de.alrolia.shop.view.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import de.alrolia.shop.R
import de.alrolia.shop.model.response.filter.FilterValue

import viewbinding.ItemFilterGendersBinding

class GenderFilterAdapter : FilterValueAdapter<RecyclerView.ViewHolder>("genderAge") {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.item_filter_genders, parent, false)
        // missingId starts at imageViewRadio and switches to textViewGenderName only after that
        // second lookup has failed, so the exception names whichever child was missing first.
        var missingId = R.id.imageViewRadio
        val imageViewRadio = ViewBindings.findChildViewById<android.view.View>(view, R.id.imageViewRadio) as ImageView?
        if (imageViewRadio != null) {
            // The root must be a LinearLayout; it fills two slots of the binding.
            val layout = view as LinearLayout
            val textViewGenderName = ViewBindings.findChildViewById<android.view.View>(view, R.id.textViewGenderName) as TextView?
            if (textViewGenderName != null) {
                val binding = ItemFilterGendersBinding(layout, imageViewRadio, layout, textViewGenderName)
                return GenderViewHolder(binding)
            }
            missingId = R.id.textViewGenderName
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: FilterValue, position: Int) {
        (holder as GenderViewHolder).apply {
            selectFilterValue(item, position)
            if (item != null) {
                // selected is read once and drives the text colour, the font and the radio icon
                // below. In the icon choice, woman and female share the female pair and man and
                // male share the male pair. Girl, boy, babyGirl and babyBoy have their own pairs,
                // and any unlisted id gets resource 0.
                val selected = isSelected(position)
                val context = itemView.context
                (binding.textViewGenderName as TextView).run {
                    text = item.name
                    // Selected rows use the main colour with the bold font, and the others use the
                    // dark grey colour with the regular font.
                    setTextColor(ContextCompat.getColor(context,
                        when (selected) {
                            true -> R.color.main
                            false -> R.color.black_434343
                        }
                    ))
                    typeface = ResourcesCompat.getFont(context,
                        when (selected) {
                            true -> R.font.nunito_sans_bold
                            false -> R.font.nunito_sans
                        }
                    )
                }
                (binding.imageViewRadio as ImageView).setImageResource(
                    when (item.id) {
                        "woman" -> if (selected) R.drawable.ic_female_checked else R.drawable.ic_female_unchecked
                        "man" -> if (selected) R.drawable.ic_male_checked else R.drawable.ic_male_unchecked
                        "girl" -> if (selected) R.drawable.ic_girls_checked else R.drawable.ic_girls_unchecked
                        "boy" -> if (selected) R.drawable.ic_boys_checked else R.drawable.ic_boys_unchecked
                        "babyGirl" -> if (selected) R.drawable.ic_baby_girl_checked else R.drawable.ic_baby_girl_unchecked
                        "babyBoy" -> if (selected) R.drawable.ic_baby_boy_checked else R.drawable.ic_baby_boy_unchecked
                        "female" -> if (selected) R.drawable.ic_female_checked else R.drawable.ic_female_unchecked
                        "male" -> if (selected) R.drawable.ic_male_checked else R.drawable.ic_male_unchecked
                        else -> 0
                    }
                )
            }

            // The listener is replaced on every bind with the current position, so a click reports
            // the item last bound to this row.
            itemView.setOnClickListener(GenderFilterClickListener(this@GenderFilterAdapter, position, item))
        }
    }

    /**
     * This holder is nested rather than inner, so it holds no reference to the adapter; the
     * listener receives the adapter separately.
     */
    class GenderViewHolder(val binding: ItemFilterGendersBinding) : RecyclerView.ViewHolder(binding.root)
}

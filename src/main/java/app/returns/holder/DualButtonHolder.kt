/*
 * Lays out two side-by-side buttons for a ReturnButtonsHorizontal item. Their listeners are
 * attached once in init with this holder. For each half, bind puts the text and drawables on the
 * inner text view (buttonText1 or buttonText2). It puts the enabled state and elevation on the
 * outer button1 or button2.
 */
package app.returns.holder

import adapter.BindingViewHolder
import app.ui.binding.TwoButtonBinding
import de.alrolia.shop.R
import de.alrolia.shop.filters.view.MultiActionClickListener
import de.alrolia.shop.product_details.NavigationClickListener
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem

class DualButtonHolder(val binding: TwoButtonBinding) :
    BindingViewHolder<ReturnItem>(binding) {

    var currentItem: ReturnItem.ReturnButtonsHorizontal? = null

    init {
        binding.button1.setOnClickListener(MultiActionClickListener(this, 6))
        binding.button2.setOnClickListener(NavigationClickListener(this, 3))
    }

    override fun bind(adapterPosition: Int, item: ReturnItem) {
        (item as ReturnItem.ReturnButtonsHorizontal).run {
            currentItem = this
            val (left, right) = this // locals, so the TextViews' own left/right inside apply don't shadow them
            binding.button1.also { btn ->
                binding.buttonText1.apply {
                    setText(left.text)
                    // Top and bottom are 0, which means no drawable there. drawableStart and
                    // drawableEnd go into the absolute left and right slots, so they do not swap
                    // in right-to-left layouts.
                    setCompoundDrawablesWithIntrinsicBounds(
                        left.drawableStart,
                        0,
                        left.drawableEnd,
                        0
                    )
                }
                btn.isEnabled = left.enabled
                // A disabled button gets zero elevation and looks flat. An enabled one uses
                // R.dimen.elevation, which getDimension returns already converted to pixels.
                btn.elevation = if (left.enabled) {
                    context.resources.getDimension(R.dimen.elevation)
                } else 0f
            }
            // The same steps as for button1, applied to the right half.
            binding.button2.also { btn ->
                binding.buttonText2.apply {
                    setText(right.text)
                    setCompoundDrawablesWithIntrinsicBounds(
                        right.drawableStart,
                        0,
                        right.drawableEnd,
                        0
                    )
                }
                btn.isEnabled = right.enabled
                btn.elevation = if (right.enabled) {
                    context.resources.getDimension(R.dimen.elevation)
                } else 0f
            }
        }
    }

    companion object {
        private const val NO_POSITION = 0
    }
}

/*
 * Turns a subtitle click into a selection toggle and an optional string callback for the holder's
 * current row.
 */
package adapter

import android.view.View
import de.alrolia.shop.view.activity.ItemCallback
import de.alrolia.shop.view.activity.StringCallback
import brands.UiLabeled

class ItemClickListener(
    private val holder: BrandViewHolder,
    private val selectListener: ItemCallback<UiLabeled>,
    private val clickListener: StringCallback,
) : View.OnClickListener {
    /**
     * The state passed on is the inverse of the subtitle's current isSelected; this method does
     * not change isSelected itself.
     */
    override fun onClick(view: View?) {
        // Toggles the selection of the bound item and reports its click target
        holder.item?.let { selectItem ->
            selectListener.onItemChanged(
                selectItem,
                !holder.binding.subtitleText.isSelected,
            )
            holder.clickTarget?.let { clickTarget ->
                clickListener.onStringSelected(clickTarget)
            }
        }
    }
}

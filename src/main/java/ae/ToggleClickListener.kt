/*
 * Turns a view click into one of seven actions, chosen by kind and applied to target after casting
 * it to the type that kind expects. Kind 0 toggles password masking on a text input, and the other
 * kinds forward to screens, adapters or holders. Any value above 5 treats target as a
 * StatusHolder. A mismatched target throws ClassCastException when the click arrives.
 */
package ae

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import de.alrolia.shop.view.navigator.ActivityStarter
import com.usercentrics.sdk.models.settings.PredefinedUIHtmlLinkType
import de.alrolia.shop.filters.view.FilterBrandActivity
import de.alrolia.shop.view.activity.DeliveryCostActivity
import de.alrolia.shop.view.activity.ShoppingBagActivity
import de.alrolia.shop.view.activity.WishListActivity
import de.alrolia.shop.view.adapter.StartPageAdapter
import app.returns.holder.StatusHolder

class ToggleClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {


    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as TextInputLayout) {
                editText?.let {
                    // The cursor position is read before the transformation method is swapped and
                    // is set again afterwards, so the cursor stays where it was.
                    val selection = it.selectionEnd

                    editText?.apply {
                        // Switches between masked and plain text. Any transformation other than
                        // PasswordTransformationMethod, including none, becomes masked.
                        if (transformationMethod is PasswordTransformationMethod)
                            transformationMethod = null
                        else
                            transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    // selectionEnd is negative when there is no selection, and in that case no
                    // position is restored.
                    if (selection >= 0) editText?.setSelection(selection)

                    // Refreshes the end icon's drawable state after the switch so it matches the
                    // new masking.
                    refreshEndIconDrawableState()
                }
            }
            1 -> (target as com.usercentrics.sdk.ui.firstLayer.e_2).b(PredefinedUIHtmlLinkType.DENY_ALL_LINK)
            2 -> (target as FilterBrandActivity).binding.searchInput.text.clear()
            3 -> with(target as DeliveryCostActivity) { onBackPressed() }
            4 -> with(target as ShoppingBagActivity) {
                ActivityStarter.start(this, WishListActivity::class.java, true)
            }
            5 -> (target as StartPageAdapter.ProductsCarouselViewHolder).onCarouselTitleClick()
            else -> with(target as StatusHolder) { fragment?.onLabelSelected(currentItem ?: return) }
        }
    }
}

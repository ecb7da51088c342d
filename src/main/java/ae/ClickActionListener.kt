/*
 * Turns a view click into one of nine actions, chosen by the integer kind and run on target after
 * casting it to the type that kind expects. Kinds 0 to 7 each map to a fixed type, and every other
 * value treats target as a SettingsFragment. The cast happens only when the click arrives, so a
 * target that does not match its kind fails with ClassCastException then, not at construction. The
 * clicked view itself is never read.
 */
package ae

import android.app.Activity
import android.content.Intent
import android.view.View
import de.alrolia.shop.view.navigator.ActivityStarter
import com.usercentrics.sdk.ui.components.cookie.UCCookiesView
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader
import de.alrolia.shop.filters.view.FiltersProductListNewActivity
import de.alrolia.shop.forgot_password.ForgotPasswordActivity
import de.alrolia.shop.product_details.ProductDetailsActivity
import de.alrolia.shop.view.activity.ProductListActivity
import de.alrolia.shop.view.dialog.LogoutDialogFragment
import de.alrolia.shop.view.fragment.LoginFragment
import de.alrolia.shop.view.fragment.SettingsFragment
import org.parceler.Parcels as ParcelUtils
import android.widget.EditText

class ClickActionListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Empties the field if it has text, then refreshes its drawable state so
            // state-dependent drawables match the cleared text.
            0 -> with(target as EditText) {
                apply {
                    text?.clear()
                    refreshDrawableState()
                }
            }
            1 -> (target as UCCookiesView).onDismiss()
            2 -> with(target as UCSecondLayerHeader) {
                closed = true
                close()
            }
            3 -> with(target as FiltersProductListNewActivity) {
                val result = Intent()
                // Sorting is attached only when at least one sort option is selected, and then
                // only the first selected item is sent.
                if (sortAdapter.selectedItems.isNotEmpty()) {
                    result.putExtra("productListSorting", ParcelUtils.wrap(sortAdapter.selectedItems[0]))
                }
                // The filters extra is always attached, even when nothing is checked, and the
                // result is set before finish() so the caller receives RESULT_OK together with
                // both wrapped extras.
                setResult(Activity.RESULT_OK, result.putExtra("productListFilters", ParcelUtils.wrap(checkedItems)))
                finish()
            }
            4 -> with(target as ProductDetailsActivity) { onAddToCartClick() }
            5 -> (target as ProductListActivity).toggleBrandFollow()
            6 -> with(target as LogoutDialogFragment) { dismiss() }
            7 -> with(target as LoginFragment) {
                navigator
                ActivityStarter.start(requireActivity(), ForgotPasswordActivity::class.java, false)
            }
            else -> with(target as SettingsFragment) {
                // Opens a fixed HTML page through the navigator, with the hosting activity as
                // context.
                navigator.openHtmlPage(requireActivity(), "https://shop.example/my-account/wallet/giftcards", false)
            }
        }
    }
}

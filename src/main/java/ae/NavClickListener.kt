/*
 * Turns a view click into one of eight actions, chosen by kind and applied to target after casting
 * it to the type that kind expects. Kinds 0 to 6 each name a fixed type, and any other value
 * treats target as a ButtonItemHolder. A target of the wrong type throws ClassCastException when
 * the click arrives. The clicked view is not used.
 */
package ae

import android.app.AlertDialog
import android.view.View
import androidx.core.view.isVisible
import de.alrolia.shop.R
import de.alrolia.shop.common.hideKeyboard
import de.alrolia.shop.filters.view.FiltersProductListNewActivity
import de.alrolia.shop.forgot_password.change_password.ChangePasswordActivity

import de.alrolia.shop.view.activity.LoginPopupActivity
import de.alrolia.shop.view.dialog.OptionPicked
import de.alrolia.shop.view.dialog.PickImageDialog
import de.alrolia.shop.view.fragment.LoginFragment
import de.alrolia.shop.view.search.SearchProductsActivity
import app.returns.holder.ButtonItemHolder
import androidx.core.os.bundleOf
import android.widget.AutoCompleteTextView
import app.util.UiHelpers

class NavClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as AutoCompleteTextView).showDropDown()
            1 -> with(target as FiltersProductListNewActivity) {
                // A click while the search bar is showing refreshes the sort summary. Otherwise it
                // reveals the bar and empties the input, so the first click never updates the
                // summary.
                if (binding.searchBar.isVisible) updateSortSummary()
                else {
                    binding.searchBar.isVisible = true
                    binding.searchInput.setText("")
                }
            }
            2 -> with(target as ChangePasswordActivity) { hideKeyboard() }
            3 -> with(target as LoginPopupActivity) {
                // Builds a dialog with an empty title and the legal help text as its message. The
                // OK button has a null listener, so it only closes the dialog.
                AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage(resources.getString(R.string.pl_retail_price_help_legal_text))
                    .setPositiveButton("OK", null)
                    .create()
                    .show()
            }
            4 -> with(target as PickImageDialog) {
                // Sends a bundle holding only the Photo option's action key as a fragment result
                // under ON_PICK_IMAGE_RESPONSE_TAG, then closes the dialog.
                val pairs = arrayOf<Pair<String, Any?>>("PICK_IMAGE_BUNDLE_ACTION_TAG" to OptionPicked.Photo.actionKey)
                UiHelpers.setFragmentResult(
                    bundleOf(*pairs),
                    this,
                    "ON_PICK_IMAGE_RESPONSE_TAG"
                )
                dismiss()
            }
            5 -> with(target as LoginFragment) {
                navigator.openHtmlPage(
                    requireActivity(),
                    getString(R.string.impressum_url),
                    false
                )
            }

            6 -> with(target as SearchProductsActivity) { onBackPressed() }
            else -> with(target as ButtonItemHolder) {
                // If the item, its data or its action is null, the click does nothing.
                item?.data?.action?.onAction()
            }
        }
    }
}

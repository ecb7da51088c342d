/*
 * Runs one of seven screen actions on click, chosen by viewId, after casting the stored target to
 * the type that case expects. A target that does not match its id throws ClassCastException. Any
 * id above 5 or below 0 reaches the wishlist case, which clears the search input.
 */
package de.alrolia.shop.filters.view

import android.app.Activity
import android.content.Intent
import android.view.View
import de.alrolia.shop.common.hideKeyboard as hideFragmentKeyboard
import de.alrolia.shop.forgot_password.EnterEmailFragment
import de.alrolia.shop.product_size.ProductSizeDialogFragment
import de.alrolia.shop.view.activity.ProductListActivity
import de.alrolia.shop.view.dialog.DeleteAccountDialogFragment
import de.alrolia.shop.view.fragment.DeleteAccountFragment
import de.alrolia.shop.view.fragment.DeleteAccountFragmentListener
import de.alrolia.shop.view.fragment.SettingsFragment
import de.alrolia.shop.view.fragment.WishlistBrandFragment
import org.parceler.Parcels as ParcelUtils

// Shared click listener; viewId selects which target's action runs.
class FilterClickListener(private val target: Any, private val viewId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (viewId) {
            0 -> {
                with(target as FilterBrandActivity) {
                    // Returns the checked items to the caller, wrapped as a Parcelable under the
                    // key filterItems, and then closes the activity. The result is set before
                    // finish so that the finishing activity carries it back.
                    setResult(Activity.RESULT_OK, Intent().putExtra("filterItems", ParcelUtils.wrap(checkedItems)))
                    finish()
                }
            }
            1 -> {
                with(target as EnterEmailFragment) {
                    hideFragmentKeyboard()
                }
            }
            2 -> {
                with(target as ProductSizeDialogFragment) {
                    dismiss()
                }
            }
            3 -> {
                with(target as ProductListActivity) {
                    animateFilterOut(false)
                }
            }
            4 -> {
                with(target as DeleteAccountFragment) {
                    // Checks the clicked view's enabled flag, so a disabled button that still
                    // delivers a click does not open the confirmation dialog. A null view also
                    // skips the dialog.
                    if (v?.isEnabled == true) {
                        DeleteAccountDialogFragment(DeleteAccountFragmentListener(this)).show(parentFragmentManager, "DeleteAccountDialogFragment")
                    }
                }
            }
            5 -> {
                with(target as SettingsFragment) {
                    navigator.openSecondHand(requireActivity())
                }
            }
            else -> {
                with(target as WishlistBrandFragment) {
                    binding.searchInput.text.clear()
                }
            }
        }
    }
}

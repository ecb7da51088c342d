/*
 * Dispatches clicks for the gender filter, the product-details countdown, the login popup,
 * campaign cards, an image-picking dialog and action-button holders, casting target according to
 * clickType. Codes 0 to 4 are explicit, and anything else reaches ActionButtonHolder. The login
 * popup branch matches code 2 of FilterGroupClickListener, with two differences. It may first
 * write a preference flag, and it subscribes StateResetObserver instead of StateUpdateObserver.
 */
package de.alrolia.shop.filters.view

import android.view.View
import de.alrolia.shop.model.interactor.CategoryCacheClearCallable
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.presenter.StateResetObserver
import de.alrolia.shop.product_details.ProductDetailsActivity
import de.alrolia.shop.product_details.ProductDetailsState
import de.alrolia.shop.view.activity.LoginPopupActivity
import de.alrolia.shop.view.adapter.CampaignsAdapter
import de.alrolia.shop.view.dialog.PickImageDialog
import app.returns.holder.ActionButtonHolder
import rx.internal.operators.OnSubscribeDefer
import rx.Observable

/** Shared click listener; [clickType] selects which screen's handler runs for [target]. */
class FilterViewClickListener(val target: Any, val clickType: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                val activity = target as FiltersProductListNewActivity
                // Code 0 toggles the gender list the same way as the other filter sections, with
                // the full value set taken from genderAdapter.allValues.
                if (activity.binding.recyclerViewGender.visibility == View.VISIBLE) {
                    activity.bindFilterSummary(
                        activity.checkedItems.genders,
                        activity.genderAdapter.allValues,
                        activity.binding.textViewGenderEnd,
                        activity.binding.recyclerViewGender
                    )
                } else {
                    activity.binding.recyclerViewGender.visibility = View.VISIBLE
                    activity.binding.textViewGenderEnd.text = ""
                }
            }

            1 -> {
                val activity = target as ProductDetailsActivity
                // Code 1 sets isActive to false before countdownStateEvents runs, which is the
                // opposite of code 1 in FilterGroupClickListener.
                activity.productDetailsViewModel.countdownSettings.isActive = false
                activity.productDetailsViewModel.countdownStateEvents()
            }

            2 -> {
                val activity = target as LoginPopupActivity
                // The guest-mode flag is written only when image is non-null. The cache clear
                // below still runs whenever a presenter exists.
                if (activity.image != null) {
                    activity.preferences.sharedPreferences.saveBoolean("user_came_from_guest_mode", true)
                }
                activity.presenter?.let { presenter ->
                    val interactor = presenter.interactor
                    val source = Observable.unsafeCreate(OnSubscribeDefer(CategoryCacheClearCallable(interactor)))
                    // Uses the same deferred stream as FilterGroupClickListener; only the observer
                    // receiving the mapped Unit values differs.
                    presenter.addSubscriptions(
                        interactor.applySchedulers<Any>().call(source).map { Unit }
                            .subscribe(StateResetObserver(presenter))
                    )
                }
            }

            3 -> {
                val holder = target as CampaignsAdapter.CampaignCardViewHolder
                // Code 3 calls setupFlipListener on every click rather than flipping the card
                // directly.
                holder.setupFlipListener()
            }

            4 -> {
                val dialog = target as PickImageDialog
                dialog.dismiss()
            }

            else -> {
                // Unmatched codes fire the holder's action; nothing happens if currentItem or its
                // action is null.
                val holder = target as ActionButtonHolder
                holder.currentItem?.action?.onAction()
            }
        }
    }
}

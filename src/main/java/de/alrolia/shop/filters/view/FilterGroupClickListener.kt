/*
 * Routes a click to one of seven handlers picked by clickType, casting the untyped target to the
 * class each branch expects. Codes 0 to 5 are explicit, and every other value is treated as an
 * OptionalTextHolder. The branches act on other classes' public state, such as activity bindings,
 * view models and presenters. The listener itself keeps only the target and code it was built
 * with. The LoginPopupActivity branch builds an RxJava 1 stream and passes the resulting
 * subscription to the presenter.
 */
package de.alrolia.shop.filters.view

import android.view.View
import de.alrolia.shop.R
import de.alrolia.shop.model.interactor.CategoryCacheClearCallable
import de.alrolia.shop.presenter.StateUpdateObserver
import de.alrolia.shop.product_details.ProductDetailsActivity
import de.alrolia.shop.product_details.ProductDetailsState
import de.alrolia.shop.view.activity.LoginPopupActivity
import de.alrolia.shop.view.activity.ReturnPermissionsActivity
import de.alrolia.shop.view.adapter.CampaignsAdapter
import de.alrolia.shop.view.fragment.ShoppingBagFragment
import app.returns.holder.OptionalTextHolder
import rx.internal.operators.OnSubscribeDefer
import rx.Observable

/** Shared click listener; [clickType] selects which screen's handler runs for [target]. */
class FilterGroupClickListener(val target: Any, val clickType: Int) : View.OnClickListener{

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // Code 0 works like the condition section in FilterConditionClickListener, but for
                // the household group. Its summary is built from the presenter's categoryFilters,
                // with an empty list when presenter is null.
                val activity = target as FiltersProductListNewActivity
                activity.sectionToggleHelper.onSectionToggle(activity)
                if (activity.binding.householdConditionGroup.visibility == View.VISIBLE) {
                    activity.bindFilterSummary(
                        activity.checkedItems.householdConditions,
                        activity.presenter?.categoryFilters ?: listOf(),
                        activity.binding.textViewHouseholderConditionEnd,
                        activity.binding.householdConditionGroup
                    )
                } else {
                    activity.binding.householdConditionGroup.visibility = View.VISIBLE
                    activity.binding.textViewHouseholderConditionEnd.text = ""
                }            }

            1 -> {
                // Code 1 sets isActive to true before calling countdownStateEvents, so that call
                // sees the countdown as active. Code 1 of FilterViewClickListener does the same
                // with false.
                val activity = target as ProductDetailsActivity
                activity.productDetailsViewModel.countdownSettings.isActive = true
                activity.productDetailsViewModel.countdownStateEvents()
            }

            2 -> {
                val activity = target as LoginPopupActivity
                // The whole cache-clear step is skipped when presenter is null.
                activity.presenter?.let { presenter ->
                    val interactor = presenter.interactor
                    // OnSubscribeDefer delays building the observable from
                    // CategoryCacheClearCallable until the stream is subscribed, so no work starts
                    // before the subscribe call below.
                    val source = Observable.unsafeCreate(OnSubscribeDefer(CategoryCacheClearCallable(interactor)))
                    // Each value is mapped to Unit before it reaches StateUpdateObserver, and the
                    // subscription is registered through addSubscriptions. The stream runs on
                    // whatever schedulers applySchedulers sets.
                    presenter.addSubscriptions(
                        interactor.applySchedulers<Any>().call(source).map { Unit }
                            .subscribe(StateUpdateObserver(presenter))
                    )
                }
            }

            3 -> {
                val activity = target as ReturnPermissionsActivity
                activity.finish()
            }

            4 -> {
                val holder = target as CampaignsAdapter.CampaignCardViewHolder
                // Code 4 forwards the click to the favorite view, so that view's own click
                // handling does the work.
                holder.favorite.performClick()
            }

            5 -> {
                val fragment = target as ShoppingBagFragment
                fragment.onContactClick()
            }

            else -> {
                val holder = target as OptionalTextHolder
                // Nothing runs when currentItem is null.
                holder.currentItem?.let { item ->
                    val button = item.buttons
                    // "Load more" swaps the button for the progress indicator while loading
                    if (button.text == R.string.return_load_more) {
                        holder.binding.textView.visibility = View.GONE
                        holder.binding.divider.visibility = View.VISIBLE
                    }
                    // The button's action fires in every case, after the view swap when the label
                    // matches.
                    button.action.onAction()
                }
            }
        }
    }
}

/*
 * Runs one deferred action, chosen by an integer type code, on an untyped target that is cast to
 * match that code. Code 0 hands a CompletionTask's finished result to its success or failure
 * listeners. Code 4 reveals a ProductListActivity's list once its adapter stops loading. Code 2
 * applies a target state to a side-sheet behavior, and code 3 runs a UCControllerId. Every other
 * code treats the target as a WishlistBrandFragment and settles its list and shimmer views. A
 * target that does not match its code makes the cast throw ClassCastException.
 */
package app.tasks

import android.view.View
import com.airbnb.lottie.utils.Logger
import com.google.android.material.sidesheet.SideSheetBehavior
import com.usercentrics.sdk.ui.components.UCControllerId

import de.alrolia.shop.view.activity.ProductListActivity
import de.alrolia.shop.view.fragment.WishlistBrandFragment

class DeferredAction(
    private val target: Any,
    private val taskType: Int,
) : Runnable {

    override fun run() {
        when (taskType) {
            TYPE_COMPLETION_TASK -> {
                @Suppress("UNCHECKED_CAST")
                val task = target as CompletionTask<Any?>
                // Nothing happens while the task has no result yet.
                task.result?.let { result ->
                    val value = result.value
                    // A non-null value selects the success path. A null value goes to the failure
                    // listeners, even when the exception is also null.
                    if (value != null) {
                        synchronized(task) {
                            // The listeners are copied under the task's lock, so a listener that
                            // adds or removes listeners during the loop cannot break the
                            // iteration.
                            for (listener in ArrayList(task.successListeners)) {
                                listener.onResult(value)
                            }
                        }
                    } else {
                        val error = result.exception
                        synchronized(task) {
                            val listeners = ArrayList(task.failureListeners)
                            // With no failure listeners, the error is logged as a warning instead
                            // of being delivered.
                            if (listeners.isEmpty()) {
                                Logger.warning("Lottie encountered an error but no failure listener was added:", error)
                            } else {
                                for (listener in listeners) {
                                    listener.onResult(error)
                                }
                            }
                        }
                    }
                }
            }

            TYPE_PRODUCT_ACTIVITY -> {
                val activity = target as ProductListActivity
                // A finishing activity is left untouched.
                if (!activity.isFinishing) {
                    // The list replaces the shimmer only when the adapter exists and is not
                    // loading. Otherwise hideLoadingRunnable is posted on the shimmer view to run
                    // after 200 ms.
                    if (activity.productsAdapter != null &&
                        !activity.productsAdapter!!.isLoading()
                    ) {
                        activity.binding.shimmerLayout.visibility = View.GONE
                        activity.binding.relatedList.visibility = View.VISIBLE
                    } else {
                        activity.binding.shimmerLayout.postDelayed(
                            activity.hideLoadingRunnable,
                            200,
                        )
                    }
                }
            }

            TYPE_SIDE_SHEET -> {
                // The behavior's public setState settles the sheet to the target state itself.
                val (behavior, targetState) = target as Pair<SideSheetBehavior<*>, Int>
                behavior.state = targetState
            }

            TYPE_CONTROLLER -> (target as UCControllerId).run()

            else -> {
                val fragment = target as WishlistBrandFragment
                // Nothing runs until the fragment's binding is initialized, because the binding is
                // read below.
                if (fragment.isBindingInitialized()) {
                    val adapter = fragment.adapter
                    // The shimmer is kept, with hideRunnable posted after 200 ms, only when the
                    // adapter is loading and skeletons are enabled. A null adapter, a finished
                    // adapter or disabled skeletons all show the list and hide the shimmer at
                    // once.
                    if (adapter != null && adapter.isLoading()) {
                        if (fragment.firebaseRemoteConfigUtil.isSkeletonEnabled()) {
                            fragment.binding.shimmerFrameLayoutBrands.postDelayed(fragment.hideRunnable, 200)
                        } else {
                            fragment.binding.recyclerView.visibility = View.VISIBLE
                            fragment.binding.shimmerFrameLayoutBrands.visibility = View.GONE
                        }
                    } else {
                        fragment.binding.recyclerView.visibility = View.VISIBLE
                        fragment.binding.shimmerFrameLayoutBrands.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Only codes 0, 2, 3 and 4 are named. Code 1 and any other value fall through to the fragment
     * branch.
     */
    companion object {
        private const val TYPE_COMPLETION_TASK = 0
        private const val TYPE_PRODUCT_ACTIVITY = 4
        private const val TYPE_SIDE_SHEET = 2
        private const val TYPE_CONTROLLER = 3
    }
}

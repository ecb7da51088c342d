/*
 * Adapts one untyped target to several single-method callback interfaces. Each method casts target
 * to the type it needs, so calling a method whose cast does not match the target throws
 * ClassCastException. Depending on that type, a method applies schedulers to an Observable,
 * appends a node into a StringBuilder, cancels a ScheduledFuture, or logs a carousel error and
 * clears silent loading.
 */
package app.push

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import timber.log.Timber
import de.alrolia.shop.model.interactor.WishListDependencies
import de.alrolia.shop.product_details.ProductDetailsCarouselViewModel
import rx.Observable
import org.jsoup.nodes.Element
import org.jsoup.nodes.g_2
import java.util.concurrent.ScheduledFuture
import functions.ConfirmListener
import functions.MapFunction
import io.NodeHandler
import kotlinx.coroutines.flow.update
import tasks.CompleteListener
import tasks.TaskHandle

class CarouselCallbacks(val target: Any?) :
    CompleteListener,
    MapFunction,
    ConfirmListener,
    SwipeRefreshLayout.e_2,
    NodeHandler
{
    // Upstream work runs on scheduler.scheduler while downstream observers receive items on
    // scheduler.source.
    override fun applySchedulers(obj: Any?): Any? =
        (obj as Observable<*>).subscribeOn((target as WishListDependencies).scheduler.scheduler)
            .observeOn((target as WishListDependencies).scheduler.source)

    override fun appendNode(node: g_2, depth: Int) =
        Element.F(node, target as StringBuilder)

    // cancel(false) lets a task that is already running finish instead of interrupting it.
    override fun cancelScheduled(runner: TaskHandle) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun onCarouselError(err: Any?) {
        val viewModel = target as ProductDetailsCarouselViewModel
        val throwable = err as Throwable?
        Timber.tag("ProductDetailsCarouselViewmodel")
        Timber.e(throwable)
        // Copying the state changes only isSilentlyLoading and keeps every other field.
        viewModel.recommendedSHProductsState.update { it.copy(isSilentlyLoading = false) }
    }
}

/*
 * Serves four unrelated callback interfaces from one object, and each method casts target to the
 * type it needs. Only onError looks at tag. The other methods expect one fixed target type, so a
 * mismatched target throws ClassCastException when they are called.
 */
package app.ui.callbacks2

import android.os.Bundle
import app.tasks3.RemoteConfig
import timber.log.Timber
import de.alrolia.shop.forgot_password.change_password.ChangePasswordViewModel
import de.alrolia.shop.forgot_password.change_password.UiMessage
import de.alrolia.shop.product_details.ProductDetailsState
import de.alrolia.shop.product_details.ProductDetailsViewModel
import interactors.Interactor
import async.AsyncResult
import async.AsyncResults
import async.CombineSource
import db.CombineStep
import so.k_2
import kotlin.jvm.functions.Function2
import functions.ErrorCallback
import functions.MapFunction

// Shared callback; [tag] and the type of [target] decide what each method does.
class ProxyCallback(
    val target: Any,
    val tag: Int
) : ErrorCallback<Any?>, OtherCallback,
    MapFunction, CombineSource {

    override fun onError(error: Any?) {
        when (tag) {
            // Tag 3 needs a ChangePasswordViewModel and ignores the error value.
            3 -> {
                val viewModel = target as ChangePasswordViewModel

                viewModel.changePasswordLiveData.l(
                    UiMessage.DialogMessage()
                )
            }

            else -> {
                // Any other tag needs a ProductDetailsViewModel and a Throwable error; postValue
                // allows calls off the main thread.
                val viewModel = target as ProductDetailsViewModel
                val e = error as Throwable

                Timber.e(e)

                viewModel.progressBarDelegate.postValue(
                    ProductDetailsState.ProgressState.HideProgressState(
                        viewModel.apiService.extractErrorMessage(e)
                    )
                )
            }
        }
    }

    override fun startCallback(requestKey: String, result: Bundle?) {
        // Forwards the request key and bundle unchanged, including a null bundle.
        val listener = target as Function2<String, Bundle?, Unit>
        listener.invoke(requestKey, result)
    }

    override fun transform(input: Any?): Any? {
        val viewModel = target as Interactor
        // Calls k with the io scheduler, then calls h on that result with the main scheduler.
        return (input as k_2<*>).k(
            viewModel.schedulers.io
        ).h(viewModel.schedulers.main)
    }

    /**
     * Ignores the incoming result and reloads both caches on every call.
     */
    override fun accept(result: Any?): AsyncResult<*> {
        val viewModel = target as RemoteConfig

        val firstLoad = viewModel.primaryCache.load()
        val secondLoad = viewModel.secondaryCache.load()
        val bothLoaded = AsyncResults.joinAll(firstLoad, secondLoad)
        // CombineStep receives each load on its own, while the chain waits for their join and then
        // runs on the executor.
        val step = CombineStep(viewModel, firstLoad, secondLoad)

        return bothLoaded.chain(viewModel.executor, step)
    }
}

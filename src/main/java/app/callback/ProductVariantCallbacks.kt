/*
 * Adapts a pair of objects to three callback interfaces. a_6 reads them as a variant and view
 * model to handle a failed request, while apply and c read them as a store or uploader plus a
 * transport context, checking whether events exist or delegating.
 */
package app.callback

import android.database.sqlite.SQLiteDatabase
import app.callback.n_2
import de.alrolia.shop.model.response.product.Variant
import de.alrolia.shop.product_details.ProductDetailsState
import de.alrolia.shop.product_details.ProductDetailsViewModel

// Shared callback; each method casts [variant] and [viewModel] to the types its caller supplies.
class ProductVariantCallbacks(
    @JvmField val variant: Any?,
    @JvmField val viewModel: Any?
) : eb.a_2.a_3<Any?>,
    db.t_2.a_2<Any?, Any?>,
    vo.b_2<Any?> {

    override fun a_6(value: Any?) {
        val variant = this.variant as Variant
        val viewModel = this.viewModel as ProductDetailsViewModel
        val error = value as Throwable
        // On failure stockAvailable goes up by one, then the progress state is replaced with one
        // carrying the message apiService extracts from the error.
        variant.stockAvailable++
        timber.log.Timber.e(error)
        viewModel.progressBarDelegate.postValue(
            ProductDetailsState.ProgressState.HideProgressState(
                message = viewModel.apiService.extractErrorMessage(error)
            )
        )
    }

    override fun apply(value: Any?): Any? {
        val store = variant as db.t_2
        val transportContext = viewModel as wa.s_2
        val database = value as SQLiteDatabase
        val contextId = db.t_2.m(database, transportContext)
        // Without a context id no query runs and false is returned; otherwise the LIMIT 1 query
        // only tests whether at least one matching row exists.
        return if (contextId == null) {
            false
        } else {
            db.t_2.L(
                store.l().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString())),
                androidx.compose.ui.graphics.colorspace.n_2(2)
            ) as Boolean
        }
    }

    override fun c(): Any? {
        val uploader = variant as n_2
        val transportContext = viewModel as wa.s_2
        return uploader.c.U(transportContext)
    }
}

/*
 * Adapts owner to six callback interfaces. apply resets dropped-event data in SQLite, b decides
 * whether FirebaseMessaging should start a subscriber, f completes a bind request with null, and
 * a_6 clears a product carousel's state, while a and c only delegate.
 */
package app.callback

import android.database.sqlite.SQLiteDatabase
import app.callback.n_2
import com.google.firebase.messaging.FirebaseMessaging
import de.alrolia.shop.product_details.ProductDetailsCarouselViewModel
import app.push.i0_2
import app.push.n0_2

// Shared callback; each method casts [owner] to the type its caller supplies.
@Suppress("UNCHECKED_CAST")
class MetricsCallbacks(@JvmField val owner: Any?) :
    eb.a_2.a_3<Any?>,
    db.t_2.a_2<Any?, Any?>,
    sc.e_2<Any?>,
    sc.c_2<Any?>,
    vo.d_2<Any?, Any?>,
    vo.b_2<Any?> {

    override fun a(value: Any?): Any? {
        val function = owner as (Any?) -> Any?
        return function(value) as so.k_2<*>
    }

    override fun apply(value: Any?): Any? {
        val store = owner as db.t_2
        val database = value as SQLiteDatabase
        // Both statements run on the given database in this order, and the value of store.b.a() is
        // joined into the SQL text as written.
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a()).execute()
        return null
    }

    override fun b(value: Any?) {
        val messaging = owner as FirebaseMessaging
        val subscriber = value as i0_2
        val autoInit = messaging.g
        // A non-null explicit setting in autoInit.c wins; otherwise messaging.a.h() decides.
        // autoInit.a() runs first, inside the same lock.
        val autoInitEnabled = synchronized(autoInit) {
            autoInit.a()
            val explicitSetting = autoInit.c
            explicitSetting ?: messaging.a.h()
        }
        if (autoInitEnabled && subscriber.h.a() != null) {
            // f(0L) is called only when auto-init is enabled, subscriber.h.a() is non-null and the
            // flag g, read under the subscriber's lock, is false.
            val syncScheduled = synchronized(subscriber) {
                subscriber.g
            }
            if (!syncScheduled) {
                subscriber.f(0L)
            }
        }
    }

    override fun c(): Any? {
        (owner as n_2).i.a()
        return null
    }

    override fun f(task: sc.g_2<Any?>) {
        val bindRequest = owner as n0_2.a_2
        bindRequest.b.d(null)
    }

    override fun a_6(value: Any?) {
        // The incoming value is ignored; only the state is touched.
        val viewModel = owner as ProductDetailsCarouselViewModel
        val stateFlow = viewModel.mutableState
        // Clears the items and the loading flag, retrying until no concurrent update interferes.
        while (true) {
            val current = stateFlow.value
            val updated = (current as ProductDetailsCarouselViewModel.State).copy(items = emptyList(), isLoading = false)
            if (stateFlow.compareAndSet(current, updated)) {
                break
            }
        }
    }
}

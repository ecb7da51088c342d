/*
 * Adapts one stored object to five callback interfaces; the method that runs decides what the
 * object is cast to. a_6 reports a failed password reset to the view model, e registers a handler
 * under the provider's lock, g hands an exception to RemoteConfigManager, and l finishes a step by
 * clearing cached state and passing on experiment data.
 */
package app.callback

import android.util.Log
import com.google.firebase.abt.AbtException
import com.google.firebase.perf.config.RemoteConfigManager
import de.alrolia.shop.forgot_password.ForgotPasswordViewModel
import org.json.JSONException

// Shared callback; each method casts [fragment] to the type its caller supplies.
@Suppress("UNCHECKED_CAST")
class ForgotPasswordCallbacks(@JvmField val fragment: Any?) :
    eb.a_2.a_3<Any?>,
    rf.b_2<Any?>,
    sc.a_2<Any?, Any?>,
    vo.b_2<Any?>,
    sc.d_2 {

    override fun a_6(value: Any?) {
        val viewModel = fragment as ForgotPasswordViewModel
        val error = value as Throwable
        // The failure reaches observers only as false; the throwable itself is logged and not
        // passed on.
        viewModel.resetPasswordEvent.l(false)
        timber.log.Timber.e(error)
    }

    override fun c(): Any? = (fragment as db.d_2).o()

    override fun e(handler: rf.a_2<Any?>) {
        val provider = fragment as of.b_2<Any?>
        synchronized(provider) {
            // The type check, the list add and the forwarding all happen under the provider's
            // monitor, so another thread locking the same provider sees the handler in both places
            // or in neither.
            if (provider.b is rf.c_2<*>) {
                provider.c.add(handler)
            }
            provider.b.e(handler)
        }
    }

    override fun g(e: Exception) {
        RemoteConfigManager.b(fragment as RemoteConfigManager, e)
    }

    override fun l(task: sc.g_2<Any?>): Any? {
        val remoteConfig = fragment as hh.b_2
        val activated: Boolean
        // An unsuccessful task skips all clearing and returns false; a successful one returns true
        // even when its result is null.
        if (task.m()) {
            val cacheClient = remoteConfig.d
            synchronized(cacheClient) {
                cacheClient.c = sc.j_2.e(null)
            }
            val storageClient = cacheClient.b
            synchronized(storageClient) {
                storageClient.a.deleteFile(storageClient.b)
            }
            if (task.i() != null) {
                val experiments = (task.i() as ih.e_2).d
                val abTesting = remoteConfig.b
                if (abTesting != null) {
                    try {
                        abTesting.b(hh.b_2.g(experiments))
                    } catch (e: JSONException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                    } catch (e: AbtException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }
            activated = true
        } else {
            activated = false
        }
        return activated
    }
}

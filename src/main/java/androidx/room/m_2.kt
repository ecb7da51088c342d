/*
 * Runs one of six unrelated actions picked by the integer a, casting b and c to whatever that
 * branch needs, so the creator must pair each type code with matching arguments or run() fails
 * with ClassCastException. Values 0 to 4 choose a specific branch and any other value falls
 * through to the last, which wires seller click listeners. Every branch does its work
 * synchronously on the calling thread and returns nothing.
 */
package androidx.room

import action.ClientUpdateAction
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.Group
import com.emarsys.mobileengage.client.ClientServiceInternal
import com.emarsys.mobileengage.notification.NotificationCommandFactory
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import de.alrolia.shop.product_details.ProductDetailsActivity
import de.alrolia.shop.product_details.ProductDetailsState
import de.alrolia.shop.product_details.SellerClickListener
import gauge.MetricCollector
import handler.CoreSdkHandler
import player.PlayerController
import proxy.SdkHandlerInvocationHandler
import proxy.TargetInvocationHandler
import java.lang.reflect.Proxy

class m_2(type: Int, param1: Any?, param2: Any?) : Runnable {

    /**
     * Branch selector; for example 3 records a metric reading, while 7 or -1 both reach the else
     * branch.
     */
    @JvmField
    val a: Int = type

    /**
     * b and c carry no fixed type; their meaning depends entirely on a.
     */
    @JvmField
    val b: Any? = param1

    @JvmField
    val c: Any? = param2

    override fun run() {
        when (a) {
            0 -> {
                val client = b as l_2
                val tables = c as Array<String>
                val tracker = client.b
                // The wrappers get a copy, so nothing they do to the array reaches the caller's
                // array.
                val copiedTables = tables.copyOf()
                // Iterating under the lock on tracker.k keeps other code that synchronizes on the
                // same map from changing it mid-loop.
                synchronized(tracker.k) {
                    for ((observer, wrapper) in tracker.k) {
                        // Observers of type l_2.a are not notified here
                        if (observer !is l_2.a) {
                            wrapper.b(copiedTables)
                        }
                    }
                }
                return
            }

            1 -> {
                val x = b as ClientUpdateAction
                val callback = c as CoreSdkHandler

                val storage = x.storage
                // The update runs only when nothing is stored or the stored value differs from
                // what the source provides now; for example stored "A" and provided "B" triggers
                // it, while "A" and "A" does not.
                if (storage.get() == null || storage.get() != x.valueSource.provide()) {
                    val clientService = x.clientService
                    // The client service is wrapped twice, first with TargetInvocationHandler and
                    // then with SdkHandlerInvocationHandler carrying the callback, so the call
                    // below passes through the outer handler first.
                    val proxied = Proxy.newProxyInstance(
                        clientService.javaClass.classLoader,
                        clientService.javaClass.interfaces,
                        TargetInvocationHandler(clientService)
                    ) as ClientServiceInternal
                    val handlerProxied = Proxy.newProxyInstance(
                        proxied.javaClass.classLoader,
                        proxied.javaClass.interfaces,
                        SdkHandlerInvocationHandler(proxied, callback)
                    ) as ClientServiceInternal
                    handlerProxied.a(null)
                }
                return
            }

            2 -> {
                (b as NotificationCommandFactory).a((c as Intent)).run()
                return
            }

            3 -> {
                val collector = b as MetricCollector
                val timer = c as com.google.firebase.perf.util.i_2
                // A null reading is dropped rather than added to the list.
                val reading = collector.collect(timer)
                if (reading != null) {
                    collector.readings.add(reading)
                }
                return
            }

            4 -> {
                var binding = (b as PlayerController)
                var state = (c as PlayerConstants.PlayerState)
                val callbacks = binding.callbacks
                // Each listener receives the same instance and state, in the order the list holds
                // them.
                for (youTubePlayerListener in callbacks.listeners) {
                    youTubePlayerListener.onStateChange(callbacks.instance, state)
                }
                return
            }

            else -> {
                val activity = b as ProductDetailsActivity
                val state = c as ProductDetailsState.SecondHandState
                // One SellerClickListener is shared by every view the group references, so tapping
                // any of them has the same effect.
                val sellerProfileGroup: Group = activity.binding.sellerProfileGroup
                val listener = SellerClickListener(activity, state)
                val referencedIds = sellerProfileGroup.referencedIds
                for (id in referencedIds) {
                    sellerProfileGroup.rootView.findViewById<View>(id).setOnClickListener(listener)
                }
                return
            }
        }
    }

}

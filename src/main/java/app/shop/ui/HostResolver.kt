/*
 * Implements OkHttp's Dns on top of InetAddress, together with a deque constructor, an always-true
 * task step and a flag fetch, and keeps shared mutable fields in its companion object. lookup
 * turns a NullPointerException from the system resolver into UnknownHostException, so callers see
 * only the exception type the Dns interface declares.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimation
import androidx.compose.runtime.f2_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.graphics.e1_2
import caching.CacheLoader
import caching.CacheStore
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.tagmanager.ContainerHolder
import com.google.gson.internal.ObjectConstructor
import de.alrolia.shop.R
import flags.FlagDefaults
import flags.FlagSupplier
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.ArrayDeque
import locks.OwnerLock
import okhttp3.Dns
import state.StateHolder
import tasks.SuccessStep
import tasks.TaskFactory
import tasks.TaskResult

class HostResolver : HelperMarker, ObjectConstructor<Any>, FlagSupplier, Dns, SuccessStep {
    companion object {

        @JvmField
        var pendingCount = 0

        @Volatile
        @JvmField
        var prefs: CacheStore? = null

        @Volatile
        @JvmField
        var prefsCache: CacheLoader? = null

        @JvmField
        val nameAttrsAlt = intArrayOf(android.R.attr.name)

        @JvmField
        var reusableLayer: e1_2? = null

        @JvmField
        val emptyPool: androidx.compose.runtime.internal.c_2

        init {
            emptyPool = androidx.compose.runtime.internal.c_2(0, LongArray(0), arrayOfNulls<Any>(0))
        }

        @JvmField
        var containerHolder: ContainerHolder? = null


        @JvmField
        val nameAttrs = intArrayOf(android.R.attr.name)

        @JvmField
        var instance: HostResolver? = null

        @JvmField
        val instanceOwner = HostResolver()

        @JvmField
        val navHostAttrs = intArrayOf(R.attr.defaultNavHost);

        @JvmStatic
        fun decrementCounter() {
            // The counter never drops below zero through this method; a call at zero does nothing.
            if (pendingCount > 0) {
                pendingCount--;
            }
        }

        @JvmField
        val noOwner = f2_2("NO_OWNER", 2)

        @JvmField
        val emptyAnimations: Array<LazyLayoutAnimation> = emptyArray()

        @JvmField
        var layerCache: b0_2? = null

        @JvmField
        var stateCache: StateHolder? = null

        @JvmField
        val ownerLock = OwnerLock()

    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        // An UnknownHostException from getAllByName propagates unchanged; only a
        // NullPointerException is wrapped, with the original kept as the cause.
        return try {
            InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            val unknownHostException =
                UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }

    /**
     * Ignores the incoming value and always returns a task result already completed with true.
     */
    override fun createEmptyResult(value: Any?): TaskResult =
        TaskFactory.forResult(true)

    override fun construct(): Any {
        // Each call returns a new, empty ArrayDeque, so constructed instances never share
        // contents.
        return ArrayDeque<Any>()
    }

    override fun fetchConfig(): Any? {
        val defaults = FlagDefaults.values
        return m9_2.b.zza().zzh().toInt()
    }

}

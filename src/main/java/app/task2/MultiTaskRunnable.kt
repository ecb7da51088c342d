/*
 * Runs one of several unrelated jobs picked by kind, 0 to 5, with any other value falling through
 * to a WebView setup. Each job casts target and argument to the types it expects, so a wrong
 * pairing fails with ClassCastException only when run, not at construction.
 */
package app.task2

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.compose.material.r0_2
import androidx.fragment.app.strictmode.Violation
import androidx.profileinstaller.ProfileInstallerInitializer
import app.api.ApiCallback
import app.network.NetworkResponseHandler
import app.profile.DelayedProfileInstaller
import app.response.ResponseModel
import app.result.ErrorCallback
import app.tasks.SendResponseTask
import com.emarsys.inapp.ui.InlineInAppView
import de.alrolia.shop.view.fragment.ShoppingBagFragment
import kotlin.jvm.internal.Ref
import java.util.Random

class MultiTaskRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Kind 5 expects the string as target and the view as argument, so this constructor swaps
     * their order to match.
     */
    constructor(view: InlineInAppView, content: String) : this(5, content, view)

    override fun run() {
        when (kind) {
            0 -> {
                val fragmentName = target as String?
                val violation = argument as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation)
                // Rethrowing after the log passes the violation on to whatever runs this runnable.
                throw violation
            }
            1 -> {
                target as ProfileInstallerInitializer
                val context = argument as Context?
                val handler = if (Build.VERSION.SDK_INT >= 28)
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())
                // max(1000, 1) is 1000, so the delay is 0 to 999 and the install is posted to run
                // 5000 to 5999 ms later.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(DelayedProfileInstaller(context, 0), (delay + 5000).toLong())
            }
            2 -> {
                val callback = target as ErrorCallback?
                val throwableRef = argument as Ref.ObjectRef<*>
                // A null callback skips the call, and a null element is passed on as null.
                callback?.onError(throwableRef.element as Throwable?)
            }
            3 -> {
                val apiCallback = target as ApiCallback
                val runnable = argument as Runnable
                (apiCallback.handlerHolder.handler as Handler).post(runnable)
            }
            4 -> {
                val responseHandler = target as NetworkResponseHandler
                val responseModel = argument as ResponseModel
                val statusCode = responseModel.statusCode
                // 4xx responses except 408 and 429
                val shouldHandle = statusCode != 408 && statusCode != 429 && 400 <= statusCode && statusCode < 500
                val lock = responseHandler.lock
                if (shouldHandle) {
                    responseHandler.handleResponse(responseModel)
                    @Suppress("UNCHECKED_CAST")
                    val ids = r0_2.m(responseModel.payload) as ArrayList<String>
                    // Each id from the payload gets its own SendResponseTask of kind 1, posted on
                    // the core handler.
                    for (id in ids) {
                        val task = SendResponseTask(1, responseHandler, id, responseModel)
                        responseHandler.handlerProvider.coreHandler.post(task)
                    }
                    // The safe calls skip both steps when there is no lock; on this path the lock
                    // is released before its run is invoked.
                    lock?.unlock()
                    lock?.run()
                } else {
                    lock?.unlock()
                }
            }
            5 -> InlineInAppView.a(argument as InlineInAppView, target as String?)
            else -> {
                // Any kind outside 0 to 5 lands here, so a bad kind shows up as a cast failure.
                val webView = target as WebView
                val fragment = argument as ShoppingBagFragment
                val settings = webView.settings
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                webView.isScrollbarFadingEnabled = false
                webView.addJavascriptInterface(fragment.javascriptInterface, "Android")
                webView.setBackgroundColor(0)
                webView.visibility = View.VISIBLE
                // use closes the reader even if reading throws; the whole asset is read into one
                // string.
                val html = fragment.resources.assets.open("sovendus.html").bufferedReader().use { it.readText() }
                // Same setup as the fallback in TaskRunnable, except that the formatter receives
                // false here.
                webView.loadData(fragment.sovendusHtmlFormatter.format(html, false), "text/html; charset=utf-8", "UTF-8")
            }
        }
    }
}

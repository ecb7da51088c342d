/*
 * Runs one of six actions picked by a, casting b and c per branch. Branch 1 lets a response
 * handler process a response, releases its lock and posts follow-up tasks. Branch 2 turns a
 * geofence event into triggered geofences, hands them to the geofence service and logs each one.
 * Branch 3 runs a Callable and settles a future with the result or an error. Branch 4 forwards a
 * pending event, and the last branch sets a YouTube player's speed through JavaScript.
 */
package androidx.room

import android.webkit.WebView
import androidx.compose.material.r0_2
import androidx.concurrent.futures.AbstractResolvableFuture
import com.emarsys.mobileengage.api.geofence.TriggerType
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import reflection.EmarsysServiceLocator
import location.GeofenceEvent
import logentry.MethodCallLogEntry
import logging.Logger
import app.response.ResponseModel
import response.ResponseHandler
import response.ResponseTask
import tasks.SafeTaskRunner
import transport.EventDispatcher
import transport.PendingEvent
import trigger.TriggeredGeofence
import util.CallerUtils
import java.util.concurrent.Callable

class q_2(type: Int, param1: Any?, param2: Any?) : Runnable {

    @JvmField
    val a: Int = type

    @JvmField
    val b: Any? = param1

    @JvmField
    val c: Any? = param2

    override fun run() {
        when (a) {
        0 -> {
            throw NullPointerException()
        }

        1 -> {
            val x = b as ResponseHandler
            val response = c as ResponseModel
            // The response is handled synchronously before the lock is released and any follow-up
            // task is posted.
            x.handle(response)

            val lock = x.lock
            // Both calls are null-safe, so a handler without a lock skips them.
            lock?.unlock()
            lock?.run()

            // Each element gets its own ResponseTask posted to the SDK handler, so that work
            // happens later rather than inside this run().
            for (s in r0_2.m(response.requestModel)) {
                x.coreSdkHandler.handler.post(ResponseTask(x, s, response))
            }
            return
        }

        2 -> {
            val geofenceRequest = c as GeofenceEvent

            val geofenceService = EmarsysServiceLocator.instance().geofenceInternal()
            val geofences = geofenceRequest.triggeringGeofences
            // Missing triggering geofences give an empty list, so the service gets an empty list
            // and nothing is logged.
            val nestedEvents = if (geofences != null) {
                geofences.map { geofence ->
                    TriggeredGeofence(geofence.requestId, when (geofenceRequest.transition) {
                        1 -> {
                            TriggerType.ENTER
                        }

                        2 -> {
                            TriggerType.EXIT
                        }

                        4 -> {
                            TriggerType.DWELLING
                        }

                        else -> TriggerType.ENTER
                    })
                }
            } else {
                listOf()
            }
            geofenceService.a(nestedEvents)


                // One log entry is written per triggered geofence, holding its trigger type and
                // id.
                for (event in nestedEvents) {
                    val params = mapOf("triggerType" to event.triggerType, "geofenceId" to event.geofenceId)
                    val callerMethodName = CallerUtils.getCallerMethodName()
                    Logger.log(
                        MethodCallLogEntry(com.emarsys.mobileengage.geofence.d_2::class.java, callerMethodName, mapOf(), params),
                        false
                    )
                }

            return
        }

        3 -> {
            val x = b as Callable<*>
            val handler = c as SafeTaskRunner.SafeTask
            // Any Exception from call() or from completing the future goes to the error handler;
            // Errors are not caught here.
            try {
                val result = x.call()
                val runner = (handler as SafeTaskRunner.ErrorHandler).runner
                // A null result is stored as the future's null marker
                val value = result ?: AbstractResolvableFuture.s
                if (AbstractResolvableFuture.o.b(runner, null, value)) {
                    AbstractResolvableFuture.d(runner)
                }
            } catch (e: Exception) {
                (handler as SafeTaskRunner.ErrorHandler).onError(e)
            }
            return
        }

        4 -> {
            val dispatcher = b as EventDispatcher
            val pending = c as PendingEvent
            // The event and its state are forwarded together as they were stored in the pending
            // entry.
            dispatcher.dispatch(pending.event, pending.state)
            return
        }

        else -> {
            val youTubePlayerView: WebView = (b as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i_2)
            val rate = c as PlayerConstants.PlaybackRate
            var param:Float
            // The speed is chosen by enum position, so reordering the PlaybackRate constants
            // changes the mapping; position 0 and position 3 both give 1.0.
            when (rate.ordinal) {
                0 -> {
                    param = 1.0f
                }

                1 -> {
                    param = 0.25f
                }

                2 -> {
                    param = 0.5f
                }

                3 -> {
                    param = 1.0f
                }

                4 -> {
                    param = 1.5f
                }

                5 -> {
                    param = 2.0f
                }

                else -> {
                    // A position beyond 5 has no speed and fails here.
                    throw NoWhenBranchMatchedException()
                }
            }
            // For position 4 the URL becomes "javascript:setPlaybackRate(1.5)", since the Float
            // prints in its shortest decimal form.
            youTubePlayerView.loadUrl("javascript:setPlaybackRate($param)")
            return
        }
    }
    }
}

/*
 * Runs one of five actions picked by a, each using b as its only argument. Branch 3 saves a string
 * list to shared preferences as one joined string. The last branch builds an app-start trace with
 * three nested phase traces and passes it to appStartTrace.b together with a process state.
 */
package androidx.room

import android.content.SharedPreferences
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Constants
import com.google.firebase.perf.v1.ApplicationProcessState
import push.PushPreferenceStore

/**
 * Unlike its sibling runnables, the target comes first and the type code second, so o_2(store, 3)
 * selects the preferences branch.
 */
class o_2(param1: Any?, type: Int) : Runnable {

    @JvmField
    val a: Int = type

    @JvmField
    val b: Any? = param1

    override fun run() {
        when (a) {
            0 -> {
                throw NullPointerException()
            }
            1 -> {
                var onl = (b as com.google.android.material.timepicker.c_2)
                onl.l()
                return
            }
            2 -> {
                val newConnectivity = (b as com.google.firebase.installations.a_2)
                newConnectivity.b(false)
                return
            }
            3 -> {
                val appSettings = (b as PushPreferenceStore)
                // The list is joined while its own lock is held, so code that changes the items
                // under the same lock cannot alter it mid-join.
                synchronized(appSettings.items) {
                    val editor: SharedPreferences.Editor = appSettings.preferences.edit()
                    val key = appSettings.key
                    val builder = StringBuilder()
                    // Every entry is followed by the separator, including the last one
                    for (s in appSettings.items) {
                        builder.append(s)
                        builder.append(appSettings.separator)
                    }
                    // With items a and b and separator ';' the stored value is "a;b;", and an
                    // empty list stores an empty string; commit() writes synchronously and its
                    // boolean result is ignored.
                    editor.putString(key, builder.toString()).commit()
                }
                return
            }
            else -> {
                var appStartTrace = b as AppStartTrace

                val builder2 = com.google.firebase.perf.v1.i_2.a0()
                builder2.z(Constants.TraceNames.APP_START_TRACE_NAME.toString())
                builder2.x(appStartTrace.J.a)
                // The root span runs from J to M, while the three nested spans cover J to K, K to
                // L and L to M, so their lengths add up to the root's; with J.b 100, K.b 250, L.b
                // 300 and M.b 420 they are 150, 50 and 120, totalling 320.
                builder2.y(appStartTrace.M.b - appStartTrace.J.b)
                // Capacity 3 matches the three nested traces added below.
                val subtraces = ArrayList<com.google.firebase.perf.v1.i_2>(3)
                val builder3 = com.google.firebase.perf.v1.i_2.a0()
                builder3.z(Constants.TraceNames.ON_CREATE_TRACE_NAME.toString())
                builder3.x(appStartTrace.J.a)
                builder3.y(appStartTrace.K.b - appStartTrace.J.b)
                subtraces.add(builder3.r())
                val builder4 = com.google.firebase.perf.v1.i_2.a0()
                builder4.z(Constants.TraceNames.ON_START_TRACE_NAME.toString())
                builder4.x(appStartTrace.K.a)
                builder4.y(appStartTrace.L.b - appStartTrace.K.b)
                subtraces.add(builder4.r())
                val builder5 = com.google.firebase.perf.v1.i_2.a0()
                builder5.z(Constants.TraceNames.ON_RESUME_TRACE_NAME.toString())
                builder5.x(appStartTrace.L.a)
                builder5.y(appStartTrace.M.b - appStartTrace.L.b)
                subtraces.add(builder5.r())
                builder2.t()
                com.google.firebase.perf.v1.i_2.K(builder2.b, subtraces)
                val perfSession = appStartTrace.P.b()
                builder2.t()
                com.google.firebase.perf.v1.i_2.M(builder2.b, perfSession)
                // The finished root trace, carrying its subtraces and session, is sent with the
                // FOREGROUND_BACKGROUND process state.
                appStartTrace.b.c(builder2.r(), ApplicationProcessState.FOREGROUND_BACKGROUND)
                return
            }
        }
    }
}

package androidx.compose.foundation.text

import rx.functions.Func2

/**
 * The splash screen's combiner of its two start requests: once the advertising id and the remote
 * config result are both in, it passes the advertising id on.
 */
class f_2 : Func2<Any?, Any?, String> {
    override fun call(advertisingId: Any?, remoteConfigActivated: Any?): String = advertisingId as String
}

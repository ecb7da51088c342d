package com.google.android.gms.internal.measurement

import flags.FlagDefaults

/**
 * Stand-in for a flag holder of Google's measurement SDK (play-services-measurement is not served,
 * and the tree names its internals by their R8 names). [b] supplies the flags; with no Play
 * services here to deliver server-side values, each flag reads its default from FlagDefaults.
 */
class m9_2 private constructor() {
    fun zza(): Flags = Flags

    object Flags {
        fun zza(): Boolean = FlagDefaults.values["zza"] as Boolean
    }

    companion object {
        @JvmField
        val b = m9_2()
    }
}

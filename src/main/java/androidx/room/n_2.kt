/*
 * Runs one of two actions picked by a. For any value other than 0 it reports the outcome of a
 * Retrofit-style call to the delegate in c: if call.b.d() is true the delegate gets an IOException
 * with the message "Canceled", otherwise it gets the value in d.
 */
package androidx.room

import sqlite.SqlQuery
import java.io.IOException

class n_2(type: Int, param1: Any?, param2: Any?, param3: Any?) : Runnable {

    @JvmField
    val a: Int = type

    @JvmField
    val b: Any? = param1

    @JvmField
    val c: Any? = param2

    @JvmField
    val d: Any? = param3

    override fun run() {
        when (this.a) {
            0 -> {
                val query = c as SqlQuery
                query.sql()
                throw NullPointerException()
            }
            else -> {
                val callback = b as retrofit2.h_2.a_2<Any?>.a
                val delegate = c as retrofit2.d_2<Any?>
                val call = callback.`this$0`
                // The check happens when this runnable runs, not when it was built, so a cancel in
                // between still leads to the failure path.
                if (call.b.d()) {
                    delegate.a(call, IOException("Canceled"))
                    return
                } else {
                    delegate.b(call, d as retrofit2.v_2<Any?>)
                    return
                }
            }
        }
    }
}

/*
 * Runs one of two actions picked by a. For any value other than 0 it wraps the Runnable in c
 * together with the SafeTask in d in a DispatchRunnable and submits it to the executor of the
 * TaskExecutor in b, returning without waiting.
 */
package androidx.room

import app.tasks2.DispatchRunnable
import sqlite.SqlQuery
import tasks.SafeTaskRunner
import tasks.TaskExecutor

class p(type: Int, param1: Any?, param2: Any?, param3: Any?) : Runnable {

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
                (b as TaskExecutor).executor.execute(
                    DispatchRunnable(c as Runnable, d as SafeTaskRunner.SafeTask))
                return
            }
        }
    }
}

/*
 * Adapts owner to three callback interfaces: a calls a two-argument function and casts its result
 * to Int, apply turns cursor rows into dropped-event records, and c delegates to db.c_2.b().
 */
package app.callback

import android.database.Cursor
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

// Shared callback; each method casts [owner] to the type its caller supplies.
@Suppress("UNCHECKED_CAST")
class LogEventCallbacks(@JvmField val owner: Any?) :
    eb.a_2.a_3<Any?>,
    db.t_2.a_2<Any?, Any?>,
    vo.e_2<Any?, Any?, Any?> {

    override fun a(first: Any?, second: Any?): Any? {
        val function = owner as (Any?, Any?) -> Any?
        return function(first, second) as Int
    }

    override fun apply(value: Any?): Any? {
        val store = owner as db.t_2
        val cursor = value as Cursor
        // Column 0 is read as the count and column 1 as the log source; an empty cursor records
        // nothing and null is still returned.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.c(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource)
        }
        return null
    }

    override fun c(): Any? = (owner as db.c_2).b()
}

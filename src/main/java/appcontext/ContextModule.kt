package appcontext

import android.content.Context

/**
 * Holds the context the app graph is built over (the Application). The providers read it as
 * context, the activity graph as applicationContext.
 */
class ContextModule(@JvmField val context: Context) {
    @JvmField
    val applicationContext: Context = context.applicationContext ?: context
}

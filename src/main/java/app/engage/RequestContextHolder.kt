/*
 * Holds a MobileEngageRequestContext, exposed to Java as a field.
 */
package app.engage

import com.emarsys.mobileengage.MobileEngageRequestContext

internal class RequestContextHolder(
    @JvmField val mobileEngageRequestContext: MobileEngageRequestContext
)

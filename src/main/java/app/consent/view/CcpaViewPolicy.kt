/*
 * Contract for choosing the initial CCPA InitialView from settings, a version-change flag and
 * trace id, plus clear and change hooks.
 */
package app.consent.view

import com.usercentrics.sdk.models.common.InitialView
import com.usercentrics.sdk.v2.settings.data.CCPASettings

internal interface CcpaViewPolicy {
    fun clearCcpa()
    fun onCcpaChanged()
    fun getInitialView(
        settings: CCPASettings?,
        hasSettingsVersionChanged: Boolean,
        traceId: String?,
    ): InitialView
}

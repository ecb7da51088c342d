/*
 * Contract for GDPR display decisions: the initial view, whether a reshow is needed, and whether
 * stored consent is absent.
 */
package app.consent.view

import com.usercentrics.sdk.models.common.InitialView
import seltenia.GdprConsent

internal interface GdprViewPolicy {
    fun getInitialView(
        gdprSettings: GdprConsent?,
        hasSettingsVersionChanged: Boolean,
        isActive: Boolean,
    ): InitialView

    fun isReshowNeeded(gdprSettings: GdprConsent?, hasSettingsVersionChanged: Boolean): Boolean

    fun hasNoStoredConsent(): Boolean
}

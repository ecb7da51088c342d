/*
 * Contract picking the TCF InitialView from five boolean signals, plus a boolean inversion helper.
 */
package app.consent.view

import com.usercentrics.sdk.models.common.InitialView

internal interface TcfViewPolicy {
    fun getInitialView(
        isMivaNiaChanged: Boolean,
        hasNewVendor: Boolean,
        hasSettingsVersionChanged: Boolean,
        hasUserNeverInteractedWithTcf: Boolean,
        isReshowUIEnabled: Boolean,
    ): InitialView
    fun invert(value: Boolean): Boolean
}

/*
 * Decides whether the TCF consent layer opens, returning FIRST_LAYER for the first true reason in
 * a fixed order: settings-version change, no prior TCF interaction, isMivaNiaChanged, then
 * hasNewVendor, each logged. Only when none of these holds does it read the stored TCF timestamp
 * for a time-based reshow, and otherwise it returns NONE.
 */
package app.consent.view

import app.devicestorage.DeviceStorage
import app.logging.Logger
import com.usercentrics.sdk.core.time.DateTime
import com.usercentrics.sdk.models.common.InitialView

internal class DefaultTcfViewPolicy(
    private val logger: Logger,
    private val deviceStorage: DeviceStorage,
) : TcfViewPolicy {

    override fun getInitialView(
        isMivaNiaChanged: Boolean,
        hasNewVendor: Boolean,
        hasSettingsVersionChanged: Boolean,
        hasUserNeverInteractedWithTcf: Boolean,
        isReshowUIEnabled: Boolean,
    ): InitialView = when {
        hasSettingsVersionChanged -> {
            logger.d("SHOW_CMP cause: Settings version has changed", null)
            InitialView.FIRST_LAYER
        }
        hasUserNeverInteractedWithTcf -> {
            logger.d("SHOW_CMP cause: [TCF] This user has not yet provided consent (not even on GDPR services)", null)
            InitialView.FIRST_LAYER
        }
        isMivaNiaChanged -> {
            logger.d("SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled and selected vendors include undisclosed or changes in their declared Legal Basis", null)
            InitialView.FIRST_LAYER
        }
        hasNewVendor -> {
            logger.d("SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled and a new vendor was added from the GVL", null)
            InitialView.FIRST_LAYER
        }
        else -> {
            val lastConsentTimestamp = deviceStorage.getTcfTimestamp()
            // Time-based reshow needs both isReshowUIEnabled and a stored timestamp; the arguments
            // passed to a are fixed here rather than taken from settings, unlike the GDPR and CCPA
            // policies.
            val hasConfiguredTimePassed = isReshowUIEnabled && lastConsentTimestamp != null &&
                DateTime().c(DateTime(lastConsentTimestamp).a(2, 13)) > 0

            if (hasConfiguredTimePassed) {
                logger.d("SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled configured time has passed", null)
                InitialView.FIRST_LAYER
            } else {
                InitialView.NONE
            }
        }
    }

    /**
     * Plain boolean negation with no other effect.
     */
    override fun invert(value: Boolean): Boolean = !value
}

/*
 * Decides whether the GDPR consent layer opens at start-up, using only the stored GDPR timestamp
 * from DeviceStorage and the passed GdprConsent. When hideCmp is set and isActive is false the
 * answer is always NONE, even after a settings-version change. Otherwise a missing timestamp, then
 * the reshow check, then a version change each yield a logged FIRST_LAYER, and NONE remains.
 */
package app.consent.view

import app.devicestorage.DeviceStorage
import app.logging.Logger
import com.usercentrics.sdk.core.time.DateTime
import com.usercentrics.sdk.models.common.InitialView
import seltenia.GdprConsent

internal class DefaultGdprViewPolicy(
    private val logger: Logger,
    private val deviceStorage: DeviceStorage,
) : GdprViewPolicy {

    override fun hasNoStoredConsent(): Boolean = deviceStorage.getGdprTimestamp() == null

    override fun getInitialView(
        gdprSettings: GdprConsent?,
        hasSettingsVersionChanged: Boolean,
        isActive: Boolean,
    ): InitialView {
        val hideCmp = gdprSettings?.hideCmp ?: false
        val noStoredConsent = hasNoStoredConsent()
        return when {
            !hideCmp || isActive -> {
                when {
                    noStoredConsent -> {
                        logger.d("SHOW_CMP cause: [GDPR] This user has not yet provided consent", null)
                        InitialView.FIRST_LAYER
                    }
                    isBannerWithinReshowTimeFrame(gdprSettings) -> {
                        logger.d("SHOW_CMP cause: [GDPR] The 'Reshow GDPR CMP' option is enabled and the configured time has passed", null)
                        InitialView.FIRST_LAYER
                    }
                    hasSettingsVersionChanged -> {
                        logger.d("SHOW_CMP cause: Settings version has changed", null)
                        InitialView.FIRST_LAYER
                    }
                    else -> InitialView.NONE
                }
            }
            else -> InitialView.NONE
        }
    }

    override fun isReshowNeeded(gdprSettings: GdprConsent?, hasSettingsVersionChanged: Boolean): Boolean {
        // Elvis binds tighter than &&, so this is true only when hideCmp is true and the settings
        // version is unchanged.
        return gdprSettings?.hideCmp ?: false && !hasSettingsVersionChanged
    }

    private fun isBannerWithinReshowTimeFrame(gdprSettings: GdprConsent?): Boolean {
        val reshowInDays = gdprSettings?.reshowInterval
        val timestamp = deviceStorage.getGdprTimestamp()

        return when {
            // Without a reshow interval or a stored timestamp no reshow is triggered; otherwise
            // only a positive result of c opens the layer.
            reshowInDays == null || timestamp == null -> false
            else -> DateTime().c(DateTime(timestamp).a(2, reshowInDays)) > 0
        }
    }
}

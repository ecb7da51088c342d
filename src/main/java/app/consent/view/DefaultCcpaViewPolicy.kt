/*
 * Decides whether the CCPA consent layer opens at start-up, returning FIRST_LAYER or NONE.
 * getInitialView reads a flag from ccpaService and the stored CCPA timestamp from DeviceStorage,
 * then tries its reasons in a fixed order. A changed settings version wins, and a false flag
 * suppresses the layer. Otherwise the first-visit check runs before the elapsed-time check, and
 * each returns null to hand on to the next. Every reason that opens the layer is logged, with the
 * trace id formatted in where given.
 */
package app.consent.view

import app.devicestorage.DeviceStorage
import app.logging.Logger
import app.util.StringFormatter
import com.usercentrics.sdk.core.time.DateTime
import com.usercentrics.sdk.models.common.InitialView
import com.usercentrics.sdk.services.ccpa.b_2
import com.usercentrics.sdk.v2.settings.data.CCPASettings

internal class DefaultCcpaViewPolicy(
    private val logger: Logger,
    private val deviceStorage: DeviceStorage,
    private val ccpaService: b_2,
) : CcpaViewPolicy {

    override fun clearCcpa() {
        ccpaService.a()
    }

    override fun onCcpaChanged() {
        // no-op
    }

    override fun getInitialView(
        settings: CCPASettings?,
        hasSettingsVersionChanged: Boolean,
        traceId: String?,
    ): InitialView {
        // Only an explicit false stops the checks below; null and true both fall through to the
        // first-visit and reshow checks.
        val hasUserConsent = ccpaService.e().c
        val lastCcpaInteraction = deviceStorage.getCcpaTimestamp()
        // A missing stored timestamp is what marks a first visit here.
        val hasUserNeverInteractedWithCmp = lastCcpaInteraction == null
        // Missing settings count as the first-visit option being off.
        val showCMPOnFirstVisit = settings?.j ?: false

        return when {
            hasSettingsVersionChanged -> {
                logger.d("SHOW_CMP cause: Settings version has changed", null)
                InitialView.FIRST_LAYER
            }
            hasUserConsent == false -> InitialView.NONE
            else -> checkShouldShowCMPOnFirstTimeVisit(
                hasUserNeverInteractedWithCmp,
                showCMPOnFirstVisit,
                traceId,
            ) ?: checkShouldReshowCMPAfterConfiguredTimePassed(settings, lastCcpaInteraction, traceId) ?: InitialView.NONE
        }
    }

    private fun checkShouldShowCMPOnFirstTimeVisit(
        hasUserNeverInteractedWithCmp: Boolean,
        showCMPOnFirstVisit: Boolean,
        traceId: String?,
    ): InitialView? =
        if (hasUserNeverInteractedWithCmp && showCMPOnFirstVisit) {
            logger.d(
                StringFormatter.format(
                    "SHOW_CMP cause: [##us_framework##] The 'Show CMP on first time visit' option is enabled and it is the first initialization",
                    traceId,
                ),
                null,
            )
            InitialView.FIRST_LAYER
        } else {
            null
        }

    private fun checkShouldReshowCMPAfterConfiguredTimePassed(
        settings: CCPASettings?,
        lastCcpaInteraction: Long?,
        traceId: String?,
    ): InitialView? {
        val reshowInDays = settings?.k
        // Both values must be present. The two DateTime values are cast to Int, and their
        // difference must strictly exceed k, so a difference of 30 with k = 30 yields null while
        // 31 yields FIRST_LAYER.
        val hasConfiguredTimePassed = reshowInDays != null && lastCcpaInteraction != null &&
            (DateTime().a.value as Number).toInt() - (DateTime(lastCcpaInteraction).a.value as Number).toInt() > reshowInDays

        return if (hasConfiguredTimePassed) {
            logger.d(
                StringFormatter.format(
                    "SHOW_CMP cause: [##us_framework##] The 'Reshow ##us_framework## CMP' configured time has passed",
                    traceId,
                ),
                null,
            )
            InitialView.FIRST_LAYER
        } else {
            null
        }
    }
}

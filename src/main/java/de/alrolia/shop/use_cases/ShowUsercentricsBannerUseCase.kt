/*
 * Shows a Usercentrics consent banner styled with the app's colours and logo, copies the user's
 * per-service choices into boolean preferences, and then reports a consent event to the tracking
 * service. Every public entry point first waits for the SDK through Usercentrics.isReady. On
 * failure it only logs, and the opt-out methods also reply with a failure text. The banner paths
 * build a fresh banner with createBanner, show the first or second layer, and pass any returned
 * consent list to storeConsentsAndTrack. The opt-out paths get that list straight from the SDK, so
 * every consent change ends in the same preference writes and tracking call.
 */
package de.alrolia.shop.use_cases

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import app.locale.LocalizedSettings
import timber.log.Timber
import com.usercentrics.sdk.ButtonType
import com.usercentrics.sdk.SectionAlignment
import com.usercentrics.sdk.UserDecision
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.BannerFont
import com.usercentrics.sdk.BannerSettings
import com.usercentrics.sdk.ButtonLayout
import com.usercentrics.sdk.ButtonSettings
import com.usercentrics.sdk.FirstLayerStyleSettings
import com.usercentrics.sdk.GeneralStyleSettings
import com.usercentrics.sdk.HeaderImageSettings
import com.usercentrics.sdk.MessageSettings
import com.usercentrics.sdk.SecondLayerStyleSettings
import com.usercentrics.sdk.TitleSettings
import com.usercentrics.sdk.UsercentricsImage
import de.alrolia.shop.R
import de.alrolia.shop.model.preferences.PreferencesStore
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.TrackingCountry
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.model.tracking.events.ConsentStatusChangedEvent
import java.util.Locale
import java.util.UUID

/**
 * Holds only the three injected collaborators and keeps no state between calls, so each call
 * builds its own banner and reads the shared preferences anew.
 */
class ShowUsercentricsBannerUseCase(
    private val persistentSharedPreferences: PreferencesStore,
    private val languageResourcesProvider: LocalizedSettings,
    private val trackingService: TrackingService
) {

    /**
     * Shows the first banner layer. createBanner receives true here, so the system back button
     * cannot dismiss the banner and the user must answer it.
     */
    operator fun invoke(context: Context, onUsercentricsConsent: () -> Unit = {}) {
        // The banner is only built once the SDK reports ready. On failure nothing is shown, and
        // onUsercentricsConsent is not called.
        Usercentrics.isReady(onSuccess = {
            createBanner(context,true).showFirstLayer { response ->
                if (response != null) {
                    // This flag is set for any non-null response, even one whose consents list is
                    // null, so it records that the banner was answered, not what was chosen.
                    persistentSharedPreferences.sharedPreferences.saveBoolean(key = "isUsercentricsResponseRegistered", value = true)
                }
                if (response != null) {
                    // A null consents list skips both the callback and the preference writes. The
                    // callback runs before storeConsentsAndTrack, so code inside it still sees the
                    // previous per-service flags.
                    response.consents?.let { userDecision ->
                        onUsercentricsConsent.invoke()
                        storeConsentsAndTrack(userDecision)
                    }
                }

            }
        }, onFailure = { error ->
            Timber.e(error, "Usercentrics initialisation failure.")
        })
    }

    /**
     * Opens the detailed second layer directly. Unlike invoke, the caller chooses whether the back
     * button is disabled, and the default leaves it enabled.
     */
    fun showSecondLayer(context: Context, disableBackButton: Boolean = false, onUsercentricsConsent: () -> Unit = {}) {
        Usercentrics.isReady(onSuccess = {
            createBanner(context, disableBackButton).showSecondLayer { response ->
                if (response != null) {
                    // Same marker as in invoke: any non-null response counts as registered.
                    persistentSharedPreferences.sharedPreferences.saveBoolean(key = "isUsercentricsResponseRegistered", value = true)
                }
                if (response != null) {
                    // As in invoke, the caller's callback fires before the flags are written and
                    // tracked.
                    response.consents?.let { userDecision ->
                        onUsercentricsConsent.invoke()
                        storeConsentsAndTrack(userDecision)
                    }
                }
            }
        }, onFailure = { error ->
            Timber.e(error, "Usercentrics initialisation failure.")
        })
    }

    /**
     * Rejects every service through the SDK and stores and tracks the returned list. The callback
     * only ever receives one of the two fixed texts, chosen by whether the SDK became ready.
     */
    fun optOut(response: (String) -> Unit) {
        Usercentrics.isReady(onSuccess = {
            val userDecision = Usercentrics.instance.denyAll()
            storeConsentsAndTrack(userDecision)
            response("All consents denied")
        }, onFailure = { error ->
            Timber.e(error, "Usercentrics initialisation failure.")
            response("Consents not denied")
        })
    }

    /**
     * Saves a single decision with status false for the given template id. The SDK returns a
     * consent list, and that list, not just the one changed entry, is stored and tracked.
     */
    fun optOutFromConsents(consentTemplateId: String, response: (String) -> Unit) {
        Usercentrics.isReady(onSuccess = {

            val userDecision = UserDecision(consentTemplateId, false)
            val userDecisionList = Usercentrics.instance.saveDecisions(
                listOf(userDecision)
            )
            storeConsentsAndTrack(userDecisionList)
            response("Consent Saved Successfully")
        }, onFailure = { error ->
            Timber.e(error, "Usercentrics initialisation failure.")
            response("Consent NOT SAVED")
        })
    }

    /**
     * Writes one preference per recognised service, then sends exactly one
     * ConsentStatusChangedEvent. The event is sent even when the list is empty or no name matched.
     */
    private fun storeConsentsAndTrack(userDecision: List<UsercentricsServiceConsent>) {
        // Every flag below goes through saveBoolean on this single preferences object, the same
        // one that holds the registration marker.
        val preferences = persistentSharedPreferences.sharedPreferences

        //put all consents
        for(res in userDecision){
            // Kotlin's lowercase() ignores the device locale, so matching works the same
            // everywhere. Names not listed are ignored. If a name appears twice, the later entry
            // overwrites the earlier value. The German and English spellings of both internal
            // tracking services write the same keys, so either label sets one flag. For example,
            // "Alrolia Internal Tracking 1" with status true sets
            // isLimangoInternesTracking1ConsentAccepted to true.
            when(res.dataProcessor.lowercase()){
                "alrolia internes tracking 1" -> preferences.saveBoolean(key = "isLimangoInternesTracking1ConsentAccepted", value = res.status,)
                "alrolia internes tracking 2" -> preferences.saveBoolean(key = "isLimangoInternesTracking2ConsentAccepted", value = res.status,)
                "awin" -> preferences.saveBoolean(key = "isAwinConsentAccepted", value = res.status,)
                "inis" -> preferences.saveBoolean(key = "isInisConsentAccepted", value = res.status,)
                "agora" -> preferences.saveBoolean(key = "isAgoraConsentAccepted", value = res.status,)
                "nitro" -> preferences.saveBoolean(key = "isNitroConsentAccepted", value = res.status,)
                "google ad manager" -> preferences.saveBoolean(key = "isGoogleAdManagerConsentAccepted", value = res.status,)
                "wpads" -> preferences.saveBoolean(key = "isWPAdsConsentAccepted", value = res.status,)
                "360e-com." -> preferences.saveBoolean(key = "is360ConsentAccepted", value = res.status,)
                "alrolia internal tracking 1" -> preferences.saveBoolean(key = "isLimangoInternesTracking1ConsentAccepted", value = res.status,)
                "alrolia internal tracking 2" -> preferences.saveBoolean(key = "isLimangoInternesTracking2ConsentAccepted", value = res.status,)
                "taboola" -> preferences.saveBoolean(key = "isTaboolaConsentAccepted", value = res.status,)
                "bing ads" -> preferences.saveBoolean(key = "isBingAdsConsentAccepted", value = res.status,)
                "microsoft advertising" -> preferences.saveBoolean(key = "isMicrosoftAdvertisingConsentAccepted", value = res.status,)
                "facebook pixel" -> preferences.saveBoolean(key = "isFacebookPixelConsentAccepted", value = res.status,)
                "google ads" -> preferences.saveBoolean(key = "isGoogleAdsConsentAccepted", value = res.status,)
                "google analytics" -> preferences.saveBoolean(key = "isGoogleAnalyticsConsentAccepted", value = res.status,)
                "pinterest" -> preferences.saveBoolean(key = "isPinterestConsentAccepted", value = res.status,)
                "tiktok" -> preferences.saveBoolean(key = "isTikTokConsentAccepted", value = res.status,)
                "emarsys" -> preferences.saveBoolean(key = "isEmarsysConsentAccepted", value = res.status,)
                "meta retargeting (website-custom-audience)" -> preferences.saveBoolean(key = "isMetaRetargetingConsentAccepted", value = res.status,)
                "usercentrics consent management platform" -> preferences.saveBoolean(key = "isUsercentricsConsentManagementPlatformAccepted", value = res.status,)
                "sentry" -> preferences.saveBoolean(key = "isSentryConsentAccepted", value = res.status,)
                "convertiser" -> preferences.saveBoolean(key = "isConvertiserConsentAccepted", value = res.status,)
                "zenloop" -> preferences.saveBoolean(key = "isZenloopConsentAccepted", value = res.status,)
                "rtb house" -> preferences.saveBoolean(key = "isRTBHouseConsentAccepted", value = res.status,)
                "tradedoubler" -> preferences.saveBoolean(key = "isTradeDoublerConsentAccepted", value = res.status,)
                "adjust" -> preferences.saveBoolean(key = "isAdjustConsentAccepted", value = res.status,)
                "pushpushgo" -> preferences.saveBoolean(key = "isPushPushGoConsentAccepted", value = res.status,)
                "sovendus" -> preferences.saveBoolean(key = "isSovendusConsentAccepted", value = res.status,)
                "playlink" -> preferences.saveBoolean(key = "isPlaylinkConsentAccepted", value = res.status,)
            }
        }

        //track user consent
        trackingService.track(
            ConsentStatusChangedEvent(
                countryCode = TrackingCountry.d().uppercase(Locale.getDefault()),
                occurredAt = android.support.v4.media.a_2.a(),
                shopSessionId = TrackingEventFactory.sessionId.let { if (it.isBlank()) UUID.randomUUID().toString() else it },
                customerId = TrackingEventFactory.getSharedPreferences().getUserId(),
                shopVisitorId = TrackingEventFactory.getSharedPreferences().getShopVisitorId(),
                pageViewId = UUID.randomUUID().toString(),
                breadcrumbs = TrackingEventFactory.breadcrumbs,
                platform = TrackingEventFactory.getPlatform(),
                pageVariantIds = if (TrackingEventFactory.getSharedPreferences().getTestGroupSet().isEmpty()) null
                    else TrackingEventFactory.getSharedPreferences().getTestGroupSet().toList(),
                shopClientId = TrackingEventFactory.buildSourceId(),
                newPageView = true,
                consents = TrackingEventFactory.buildConsents(),
            ))
    }

    /**
     * Assembles the banner from three parts: general style, first-layer style and second-layer
     * style. hideBackButton only feeds disableSystemBackButton.
     */
    private fun createBanner(context: Context, hideBackButton: Boolean): UsercentricsBanner {
        // Picks the Polish logo when the locale settings say Polish, and the default logo
        // otherwise.
        val drawableLogoId = if(languageResourcesProvider.isPolish()) R.drawable.alrolia_pl else  R.drawable.alrolia

        // The cast throws if the resource cannot be resolved, so both drawables must exist in the
        // build.
        val logoDrawable = AppCompatResources.getDrawable(context, drawableLogoId) as Drawable

        // This one colour is reused for links, tabs, borders, the accept buttons' background and
        // the message link colour, which keeps the banner in the app's main colour.
        val logoColor = context.getColor(R.color.main)

        val logo = UsercentricsImage.ImageDrawable(logoDrawable)

        // Regular text uses the default typeface and emphasis uses its bold variant. No custom
        // font files are loaded.
        val typography = BannerFont(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)

        val style = GeneralStyleSettings(
            linkColor = logoColor,
            tabColor = logoColor,
            bordersColor = logoColor,
            font = typography,
            logo = logo,
            disableSystemBackButton = hideBackButton,
            )

        // Second-layer accept button. It sets no textSize, so it uses the SDK default, while the
        // other buttons use 12.
        val acceptButton = ButtonSettings(
            type = ButtonType.ACCEPT_ALL,
            font = Typeface.DEFAULT_BOLD,
            textColor = Color.WHITE,
            backgroundColor = logoColor,
            cornerRadius = 6,
            )
        // The deny button has a transparent background, so it shows as black text only, less
        // prominent than accept.
        val denyButton = ButtonSettings(
            type = ButtonType.DENY_ALL,
            font = Typeface.DEFAULT,
            textSize = 12f,
            textColor = context.getColor(R.color.black),
            backgroundColor = context.getColor(R.color.transparent),
            cornerRadius = 6)
        // Save keeps individually toggled choices from the second layer and is set apart by a
        // light grey background.
        val saveButton = ButtonSettings(
            type = ButtonType.SAVE,
            font = Typeface.DEFAULT,
            textSize = 12f,
            textColor = context.getColor(R.color.black),
            backgroundColor = context.getColor(R.color.color_gray_f7f7f7),
            cornerRadius = 6)

        // The column order gives the stacking order: accept on top, then deny, then save.
        val buttonsSwap = ButtonLayout.Column(
            buttons = listOf(acceptButton, denyButton, saveButton)
        )
        val settings = SecondLayerStyleSettings(
            buttonLayout = buttonsSwap
        )

        // Wraps the same drawable instance used for the general logo, this time for the
        // first-layer header.
        val logoFirstLayer = UsercentricsImage.ImageDrawable(logoDrawable)
        val headerFirstLayer = HeaderImageSettings.LogoSettings(logoFirstLayer)

        // Arguments are positional: typeface, text size, alignment, then text colour.
        val headerHeading = TitleSettings(
            Typeface.DEFAULT_BOLD,
            12f,
            SectionAlignment.START,
            context.getColor(R.color.black),
            )
        // Despite its name, this styles the first-layer message. The last argument is the link
        // colour, set to the main colour.
        val secondLayerHeading = MessageSettings(
            Typeface.DEFAULT,
            12f,
            SectionAlignment.START,
            context.getColor(R.color.ucDarkGray),
            logoColor,
            )

        // The first layer offers MORE in place of SAVE, so detailed choices are only reachable by
        // moving to the second layer.
        val firstLayerFooter = ButtonLayout.Column(
            buttons = listOf(
                ButtonSettings(
                    type = ButtonType.ACCEPT_ALL,
                    font = Typeface.DEFAULT_BOLD,
                    textSize = 12f,
                    textColor = context.getColor(R.color.white),
                    backgroundColor = logoColor,
                    cornerRadius = 6,
                ),
                ButtonSettings(
                    type = ButtonType.DENY_ALL,
                    font = Typeface.DEFAULT,
                    textSize = 12f,
                    textColor = context.getColor(R.color.black),
                    backgroundColor = context.getColor(R.color.transparent),
                    cornerRadius = 6,
                ),
                ButtonSettings(
                    type = ButtonType.MORE,
                    font = Typeface.DEFAULT,
                    textSize = 12f,
                    textColor = context.getColor(R.color.black),
                    backgroundColor = context.getColor(R.color.transparent),
                    cornerRadius = 6,
                )
            )
        )
        // Combines the logo header, title, message and button column into the first-layer style.
        val topHeader = FirstLayerStyleSettings(
            headerImage = headerFirstLayer,
            title = headerHeading,
            message = secondLayerHeading,
            buttonLayout = firstLayerFooter
        )

        // BannerSettings takes the general, first-layer and second-layer styles in this positional
        // order. Swapping them would not type-check, since each has its own type.
        return UsercentricsBanner(
            context,
            BannerSettings(
                style,
                topHeader,
                settings,
            )
        )
    }
}

// Stand-in for the Usercentrics consent banner (com.usercentrics.sdk:usercentrics-ui, not served by
// the registry) and the style settings the app gives it: the first layer asks for all or nothing
// (or more), the second lists the services to choose from; the choice is stored through
// Usercentrics.instance and handed to the callback (null when the banner is dismissed unanswered).
package com.usercentrics.sdk

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.Drawable

class BannerFont(val regularFont: Typeface, val boldFont: Typeface)

sealed class UsercentricsImage {
    class ImageDrawable(val drawable: Drawable) : UsercentricsImage()
}

class GeneralStyleSettings(
    val linkColor: Int? = null,
    val tabColor: Int? = null,
    val bordersColor: Int? = null,
    val font: BannerFont? = null,
    val logo: UsercentricsImage? = null,
    val disableSystemBackButton: Boolean? = null,
)

enum class ButtonType { ACCEPT_ALL, DENY_ALL, MORE, SAVE }

class ButtonSettings(
    val type: ButtonType,
    val font: Typeface? = null,
    val textSize: Float? = null,
    val textColor: Int? = null,
    val backgroundColor: Int? = null,
    val cornerRadius: Int? = null,
)

sealed class ButtonLayout(val buttons: List<ButtonSettings>) {
    class Column(buttons: List<ButtonSettings>) : ButtonLayout(buttons)
}

enum class SectionAlignment { START, CENTER, END }

class TitleSettings(val font: Typeface?, val textSize: Float?, val alignment: SectionAlignment?, val textColor: Int?)

class MessageSettings(
    val font: Typeface?,
    val textSize: Float?,
    val alignment: SectionAlignment?,
    val textColor: Int?,
    val linkTextColor: Int?,
)

sealed class HeaderImageSettings {
    class LogoSettings(val image: UsercentricsImage) : HeaderImageSettings()
}

class FirstLayerStyleSettings(
    val headerImage: HeaderImageSettings? = null,
    val title: TitleSettings? = null,
    val message: MessageSettings? = null,
    val buttonLayout: ButtonLayout? = null,
)

class SecondLayerStyleSettings(val buttonLayout: ButtonLayout? = null)

class BannerSettings(
    val generalStyleSettings: GeneralStyleSettings? = null,
    val firstLayerStyleSettings: FirstLayerStyleSettings? = null,
    val secondLayerStyleSettings: SecondLayerStyleSettings? = null,
)

class UsercentricsBanner(private val context: Context, private val bannerSettings: BannerSettings? = null) {

    fun showFirstLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        val buttons = bannerSettings?.firstLayerStyleSettings?.buttonLayout?.buttons
            ?: listOf(ButtonType.ACCEPT_ALL, ButtonType.DENY_ALL, ButtonType.MORE).map { ButtonSettings(it) }
        show(AlertDialog.Builder(context).setMessage(MESSAGE), buttons, { emptyList() }, callback)
    }

    fun showSecondLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        val consents = Usercentrics.instance.getConsents()
        val checked = consents.map { it.status }.toBooleanArray()
        val builder = AlertDialog.Builder(context)
            .setMultiChoiceItems(consents.map { it.dataProcessor }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
        val buttons = bannerSettings?.secondLayerStyleSettings?.buttonLayout?.buttons
            ?: listOf(ButtonType.ACCEPT_ALL, ButtonType.DENY_ALL, ButtonType.SAVE).map { ButtonSettings(it) }
        show(builder, buttons, { consents.mapIndexed { i, consent -> UserDecision(consent.templateId, checked[i]) } }, callback)
    }

    private fun show(
        builder: AlertDialog.Builder,
        buttons: List<ButtonSettings>,
        choices: () -> List<UserDecision>,
        callback: (UsercentricsConsentUserResponse?) -> Unit,
    ) {
        // Of the style settings only the logo, disableSystemBackButton and each button's text
        // colour take effect here; the fonts, text sizes, alignments, background colours, corner
        // radii and the link, tab and border colours that the Usercentrics banner applies are
        // ignored.
        val general = bannerSettings?.generalStyleSettings
        var answered = false
        val which = listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)
        // Only the first three buttons get a place, one per dialog button slot; the Usercentrics
        // banner lays out every button the layout lists.
        buttons.take(which.size).forEachIndexed { i, button ->
            val listener = DialogInterface.OnClickListener { _, _ ->
                answered = true
                val sdk = Usercentrics.instance
                when (button.type) {
                    ButtonType.ACCEPT_ALL -> callback(response(UserInteraction.ACCEPT_ALL, sdk.acceptAll()))
                    ButtonType.DENY_ALL -> callback(response(UserInteraction.DENY_ALL, sdk.denyAll()))
                    ButtonType.SAVE -> callback(response(UserInteraction.GRANULAR, sdk.saveDecisions(choices())))
                    ButtonType.MORE -> showSecondLayer(callback)
                }
            }
            val label = LABELS.getValue(button.type)
            when (which[i]) {
                DialogInterface.BUTTON_POSITIVE -> builder.setPositiveButton(label, listener)
                DialogInterface.BUTTON_NEGATIVE -> builder.setNegativeButton(label, listener)
                else -> builder.setNeutralButton(label, listener)
            }
        }
        (general?.logo as? UsercentricsImage.ImageDrawable)?.let { builder.setIcon(it.drawable) }
        builder.setTitle(TITLE)
            .setCancelable(general?.disableSystemBackButton != true)
            .setOnDismissListener { if (!answered) callback(null) }
        val dialog = builder.show()
        buttons.take(which.size).forEachIndexed { i, button ->
            button.textColor?.let { dialog.getButton(which[i])?.setTextColor(it) }
        }
    }

    private fun response(interaction: UserInteraction, consents: List<UsercentricsServiceConsent>) =
        UsercentricsConsentUserResponse(interaction, consents, Usercentrics.instance.controllerId)

    private companion object {
        // The title and message are fixed English texts here, whereas the Usercentrics banner
        // shows the texts configured for the settings it was initialised with.
        const val TITLE = "Privacy settings"
        const val MESSAGE = "We use cookies and similar technologies to run this app, to measure its use and to " +
            "show you fitting offers. You can accept all, deny all or choose per service."
        val LABELS = mapOf(
            ButtonType.ACCEPT_ALL to "Accept all",
            ButtonType.DENY_ALL to "Deny all",
            ButtonType.MORE to "More",
            ButtonType.SAVE to "Save",
        )
    }
}

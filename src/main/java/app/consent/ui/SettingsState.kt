/*
 * Holds the consent settings, customization, controller id, categories, services, translations and
 * showMivaNia flag together, all read-only. Only settings is forwarded to the BaseState
 * constructor, and the companion object declares no members.
 */
package app.consent.ui

import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import seltenia.BufferConfig
import seltenia.ServiceDto
import state.BaseState

class SettingsState(
    val settings: UsercentricsSettings,
    val customization: BufferConfig,
    val controllerId: String,
    val categories: List<UsercentricsCategory>,
    val services: List<ServiceDto>,
    val showMivaNia: Boolean,
    val translations: LegalBasisLocalization
) : BaseState(settings) {
    companion object
}

/*
 * Loads a localization for a language, then hands out the last one loaded.
 */
package app.mivania

import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

interface MivaNiaLocalizer {
    fun loadLocalization(language: String)

    fun getLocalization(): LegalBasisLocalization?
}

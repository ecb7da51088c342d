/*
 * Keeps the result of repository.e(language) from the latest loadLocalization call and returns it
 * from getLocalization, so loading and reading are separate steps.
 */
package app.mivania

import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import com.usercentrics.sdk.v2.translation.repository.TranslationRepository
import com.usercentrics.sdk.v2.translation.repository.a_2

/**
 * Simple object to allow loading the optional LegalBasisLocalization separately
 *
 * @param repository Translation repository
 */
internal class MivaNiaLocalizerImpl(
    repository: TranslationRepository
) : MivaNiaLocalizer {
    private val repository: a_2 = repository
    /**
     * Stays null until loadLocalization runs; each load overwrites it, so getLocalization returns
     * the most recent result.
     */
    private var localization: LegalBasisLocalization? = null

    override fun loadLocalization(language: String) {
        localization = repository.e(language)
    }

    override fun getLocalization(): LegalBasisLocalization? {
        return localization
    }
}

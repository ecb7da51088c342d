/*
 * Tracks the shop language among German, Dutch and Polish. At construction it selects the entry
 * matching the stored language, and setLanguage persists a new code and updates the localized
 * settings. The stored preference and the settings language are set separately, so an unsupported
 * code is stored as "en" while the settings take Language.defaultLanguage.
 */
package de.alrolia.shop.model.interactor

import app.country.Country
import app.locale.LocalizedSettings
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveStringInBackgroundSilently
import utils.Language

class LanguageSelector(val sharedPreferences: AppPreferences, val languageResourcesProvider: LocalizedSettings) {
    /**
     * Order matters: the first entry, German, is the fallback when no stored language matches.
     */
    val languages = listOf(
        Country(Language.de.countryName, Language.de.name, 2131231045),
        Country(Language.nl.countryName, Language.nl.name, 2131231535),
        Country(Language.pl.countryName, Language.pl.name, 2131231567),
    )

    val selectedLanguage: Country

    /**
     * Compares each entry's countryCode with the stored language's name; with no match the first
     * entry is used. It is computed once, so later setLanguage calls do not change
     * selectedLanguage.
     */
    init {
        selectedLanguage =
            languages.find { it.countryCode == sharedPreferences.getLanguage().name }
                ?: languages[0]
    }

    fun setLanguage(language: String) {
        // Preferences are written only when the code differs from the stored one, so repeating the
        // current language skips the write; the settings below are assigned either way.
        if (sharedPreferences.getLanguage().name != language) {
            val languageEnum = Language.values().firstOrNull { it.name == language }
            val languageSupported = listOf(
                Language.de, Language.nl, Language.pl
            ).contains(languageEnum)
            // Unsupported languages are stored as English
            if (!languageSupported) {
                sharedPreferences.preferences.saveStringInBackgroundSilently("language", "en")
            } else {
                sharedPreferences.preferences.saveStringInBackgroundSilently("language", language)
            }
        }

        // Any other code, for example "fr", maps to Language.defaultLanguage here, whatever was
        // written to preferences above.
        languageResourcesProvider.language = when (language) {
            "de" -> Language.de
            "nl" -> Language.nl
            "pl" -> Language.pl
            else -> Language.defaultLanguage
        }
    }
}

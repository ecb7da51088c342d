/*
 * Backs a country picker that switches the app language among three fixed countries.
 * setUserLanguage runs in viewModelScope: it saves the chosen code under the "language" preference
 * key, sets the matching Language on the localized settings, and then invokes the callback.
 */
package de.alrolia.shop.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.country.Country
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveString
import kotlinx.coroutines.launch
import app.locale.LocalizedSettings
import timber.log.Timber
import utils.Language

class CountriesDialogViewModel(
    val sharedPreferences: AppPreferences,
    val languageResourcesProvider: LocalizedSettings,
) : ViewModel() {
    val language = if (sharedPreferences.getLanguage() == Language.defaultLanguage) Language.de else sharedPreferences.getLanguage()
    val countries: List<Country> = listOf(
        Country(Language.de.countryName, "de", 2131231045),
        Country(Language.nl.countryName, "nl", 2131231535),
        Country(Language.pl.countryName, "pl", 2131231567),
    )

    fun setUserLanguage(countryCode: String, callback: () -> Unit) {
        viewModelScope.launch {
            try {
                // first throws for a code not in the list, and the catch only logs it. For
                // example, "fr" saves nothing and never calls the callback.
                val countryByCountryCode = countries.first { it.countryCode == countryCode }.countryCode
                // Persist the chosen country and switch the language used for resources.
                sharedPreferences.preferences.saveString("language", countryByCountryCode)
                // The lookup above matches the code exactly, so this branch only ever sees the
                // three listed lowercase codes.
                languageResourcesProvider.language = when (countryByCountryCode.lowercase()) {
                    "de" -> Language.de
                    "nl" -> Language.nl
                    "pl" -> Language.pl
                    else -> Language.de
                }
                // Runs only after both the preference write and the language change have completed
                // without throwing.
                callback()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}

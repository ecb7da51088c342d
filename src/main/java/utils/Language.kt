/*
 * Lists the supported languages with an id, a country name and a currency symbol. The entry names
 * are used inside remote config keys.
 */
package utils

import androidx.annotation.Keep

@Keep
@Suppress("EnumEntryName")
enum class Language(val id: String, val countryName: String, val currency: String) {
    nl("2", "Netherlands", "€"),
    de("0", "Germany", "€"),
    pl("3", "Poland", "zł"),
    defaultLanguage("", "Uk", "");
}

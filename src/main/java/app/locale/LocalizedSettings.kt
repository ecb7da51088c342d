/*
 * Turns the current `language` into per-language values: URLs read from remote config, a
 * time-format locale, a success path, numeric IDs and a price-label drawable. Every getter
 * evaluates `language` on each access and caches nothing, so assigning a new language changes all
 * derived values at once.
 */
package app.locale

import de.alrolia.shop.R
import java.text.SimpleDateFormat
import java.util.Locale
import utils.Language
import utils.RemoteConfigHelper
import utils.UrlKey

class LocalizedSettings(val urls: RemoteConfigHelper)  {

    var language: Language = Language.defaultLanguage

    val baseUrl: String
        get() = when (language) {
            Language.defaultLanguage -> ""
            else -> "www.shop-${language.name}.example"
        }

    fun getUrlByResourceId(id: Int): String {
        // This is a linear search over all keys, and the first key with a matching resource id
        // wins; an id with no key gives an empty string rather than an error.
        val key = UrlKey.values().firstOrNull { it.resourceId == id }
        return if (key != null) urls.getUrlWithFallback(language.name, key) else ""
    }

    val imprintUrl : String
        get() = urls.getUrlWithFallback(language.name, UrlKey.IMPRINT)

    fun createTimeFormat(): SimpleDateFormat {
        val locale = when (language) {
            Language.nl -> Locale("nl", "NL")
            Language.de -> Locale.GERMAN
            Language.pl -> Locale("pl", "PL")
            // The default language takes the device locale, so its formatted output can differ
            // between devices.
            Language.defaultLanguage -> Locale.getDefault()
        }
        return SimpleDateFormat("HH:mm", locale)
    }

    val successPath : String
        get() = when (language) {
            Language.nl, Language.de -> "/success"
            Language.pl -> "/podsumowanie"
            // The default language has no success path and returns an empty string.
            Language.defaultLanguage -> ""
        }

    val trackingId : Int
        get() = when (language) {
            Language.nl -> 22600000
            Language.pl -> 16705
            Language.de -> 25000
            Language.defaultLanguage -> 0
        }

    val priceLabelId : Int
        get() = when (language) {
            Language.nl -> 26400001
            Language.pl -> 36400001
            Language.de -> 16400001
            Language.defaultLanguage -> 0
        }

    val priceLabelDrawable : Int
        get() = when (language) {
            Language.nl -> R.drawable.ic_top_price_label_small_nl
            Language.de -> R.drawable.ic_top_price_label_small_de
            Language.pl -> R.drawable.ic_top_price_label_small_pl
            // The default language reuses the German drawable, unlike the numeric IDs above, which
            // give 0 for it.
            Language.defaultLanguage -> R.drawable.ic_top_price_label_small_de
        }

    fun isGerman() = language == Language.de
    fun isPolish() = language == Language.pl

    // LegalPageActivity shows the bundled legal_text_de.html, so only German has a legal page.
    fun hasLegalPage() = isGerman()
}

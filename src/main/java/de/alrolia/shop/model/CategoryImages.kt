package de.alrolia.shop.model

/**
 * The category photos from remote config: for each country code ("de", "pl", "fr", "nl") a map of
 * merchant-supplier id to photo URL.
 */
class CategoryImages {

    private val countries: MutableMap<String, MutableMap<String, String>> = HashMap()

    /** The country's map, made empty on first use so readers can fill it. */
    fun getCountryMap(countryCode: String): MutableMap<String, String> =
        countries.getOrPut(countryCode) { HashMap() }
}

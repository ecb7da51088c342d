package de.alrolia.shop.model

/**
 * Category tile images from Remote Config ("categoryImages"): for each country code (de, pl, fr,
 * nl) a map of merchant-supplier id to photo URL. CategoryImagesTypeAdapter fills it.
 */
class CategoryImages {
    val countries: MutableMap<String, MutableMap<String, String>> = HashMap()

    /** The map of one country, made empty on first use. */
    fun getCountryMap(countryCode: String): MutableMap<String, String> =
        countries.getOrPut(countryCode) { HashMap() }
}

/*
 * Holds a country's display name, code and flag identifier.
 */
package app.country

data class Country(
    val countryName: String,
    val countryCode: String,
    val flagId: Int
)

package de.alrolia.shop.legal_page

/**
 * What the consent links of the legal page ask for.
 */
enum class ResponseType {
    OpenInstantBanner,
    OptOutFromVendor,
    OptOutFromAll
}

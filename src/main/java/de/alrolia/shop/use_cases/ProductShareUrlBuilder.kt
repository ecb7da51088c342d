/*
 * Builds the public link used when a product is shared, with tracking query parameters. The
 * product id's prefix chooses the path: a shop page built from brand and product name slugs, or a
 * campaign page. Both paths add the price label id, source, campaign, content, brand and type-code
 * parameters.
 */
package de.alrolia.shop.use_cases

import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.utils.getTypeCodeLabel
import de.alrolia.shop.model.utils.toSlug
import de.alrolia.shop.model.utils.replaceSpecialCharacters as transliterateSpecialCharacters
import app.locale.LocalizedSettings

/**
 * The language from preferences becomes the first path segment, and priceLabelId goes into the w
 * parameter.
 */
class ProductShareUrlBuilder(
    private val sharedPreferences: AppPreferences,
    private val languageResourcesProvider: LocalizedSettings,
) {
    /**
     * For example, "2_123" takes the shop path, ending in "<name-slug>-2-123" with every
     * underscore turned into a hyphen. "7_123" takes the campaign path, where removing each
     * digits-plus-underscore run leaves "123". An empty campaignId puts "unknown" in that path and
     * drops utm_campaign. campaignName is used only on the shop path, and the brand is lowercased
     * before slugging only there.
     */
    fun buildShareUrl(
        campaignId: String,
        productId: String,
        brand: String,
        brandId: String,
        productName: String,
        campaignName: String?,
    ): String {
        // Products with these id prefixes are linked to their shop page, all others to their campaign page
        return if (productId.startsWith("2_") ||
            productId.startsWith("5_") ||
            productId.startsWith("6_")
        ) {
            "https://www.shop.example/" + sharedPreferences.getLanguage().name + "/shop/" +
                brandId.toSlug().transliterateSpecialCharacters() +
                "/" +
                (productName.toSlug().transliterateSpecialCharacters() + "-" + productId.replace("_", "-")) +
                "?w=" + languageResourcesProvider.priceLabelId + "&utm_source=product_share" +
                (
                    if (!campaignName.isNullOrEmpty()) {
                        "&utm_campaign=" + campaignName.toSlug().transliterateSpecialCharacters()
                    } else {
                        ""
                    }
                    ) +
                "&utm_content=pid-" + productId +
                "&utm_brand=" + brand.lowercase().toSlug().transliterateSpecialCharacters() +
                "&utm_term=" + productId.getTypeCodeLabel()
        } else {
            "https://www.shop.example/" + sharedPreferences.getLanguage().name +
                "/campaign/" + campaignId.ifEmpty { "unknown" } + "/" + productId.replace(
                "\\d+_".toRegex(),
                "",
            ) +
                "?w=" + languageResourcesProvider.priceLabelId + "&utm_source=product_share" +
                (if (campaignId.isNotEmpty()) "&utm_campaign=" + campaignId.toSlug().transliterateSpecialCharacters() else "") +
                "&utm_content=pid-" + productId +
                "&utm_brand=" + brand.toSlug().transliterateSpecialCharacters() +
                "&utm_term=" + productId.getTypeCodeLabel()
        }
    }
}

package de.alrolia.shop.model.response.brand

import androidx.annotation.Keep
import de.alrolia.shop.model.response.campaign.Campaign
import org.parceler.Parcel
import java.io.Serializable

/**
 * Data class, represents data fields from API.
 *
 * @property id Brand ID.
 * @property name Brand name.
 * @property imageUrl Brand imageUrl.
 */
@Parcel
@Keep
@kotlinx.serialization.Serializable
data class Brand(
  @field:com.google.gson.annotations.Expose var id: String = "",
  @field:com.google.gson.annotations.Expose var name: String = "",
  var imageUrl: String = "",
  var isLabel: Boolean = false,
  var isFavorite: Boolean = false,
  var isChecked: Boolean = false,
  var isUpcoming: Boolean = false,
  var imageResourceId: Int = 0,
  var campaign: Campaign? = null,
) : Serializable {
    // Only brand name is provided.
    constructor(name: String) : this() {
        this.name = name
    }

    // Brand id and brand name are provided.
    constructor(id: String, name: String) : this() {
        this.id = id
        this.name = name
    }

    // Brand id, brand name and campaign are provided.
    constructor(id: String, name: String, campaign: Campaign) : this() {
        this.id = id
        this.name = name
        this.campaign = campaign
    }

    /**
     * Fields not passed here keep their constructor defaults.
     */
    constructor(id: String, name: String, isLabel: Boolean) : this() {
        this.id = id
        this.name = name
        this.isLabel = isLabel
    }

    constructor(id: String, name: String, isFavorite: Boolean, isChecked: Boolean) : this() {
        this.id = id
        this.name = name
        this.isFavorite = isFavorite
        this.isChecked = isChecked
    }

    // Initialize brand with other one.
    constructor(other: Brand) : this() {
        // Only id and name are copied. imageUrl, the flags, imageResourceId and campaign keep
        // their defaults.
        id = other.id
        name = other.name
    }

    /**
     * Reads the passed brand, not this one. An empty name is returned unchanged; otherwise the
     * first UTF-16 char is returned, e.g. "Nike" gives "N".
     */
    fun getFirstLetter(brand: Brand): String {
        var firstChar = brand.name
        if (brand.name.isNotEmpty()) {
            firstChar = firstChar.substring(0, 1)
        }
        return firstChar
    }

    /**
     * Only id and name carry over to the product Brand.
     */
    fun toProductBrand(): de.alrolia.shop.model.response.product.Brand {
        return de.alrolia.shop.model.response.product.Brand(this.id, this.name)
    }
}

/*
 * Turns a second-hand product payload, decoded with kotlinx serialization, into the model used to
 * create a product. The response is decoded first, then toCreateProductModel copies its fields
 * across. Along the way it flattens the nested category, brand, attributes and prices into plain
 * ids, names, lists and one price.
 */
package de.alrolia.shop.model.response.product

import de.alrolia.shop.model.response.common.GenericModel
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing JSON keys decode to empty strings, empty lists or empty
 * nested objects. In the mapping, null ages become an empty list, the size is always paired with
 * "eur", and the gross price fills both price and originalPrice, leaving net unused.
 */
@Serializable
data class SecondHandProductResponse(
    val variantUuid: String = String(),
    val name: String = String(),
    val description: String = String(),
    val size: String = String(),
    val category: GenericModel = GenericModel(),
    val brand: GenericModel = GenericModel(),
    val attributes: SecondHandAttributes = SecondHandAttributes(),
    val materialComponents: List<MaterialComponent> = listOf(),
    val images: List<String> = listOf(),
    val energy: SecondHandEnergy = SecondHandEnergy(),
    val prices: SecondHandPrices = SecondHandPrices(),
    val orderDate: String = String(),
) : java.io.Serializable {

    /** Builds the create-product model from this response; the brand id falls back to [GenericModel.id] when no origin id is set. */
    fun toCreateProductModel(): SHCreateProductModel = SHCreateProductModel(
        ageGroups = attributes.ages ?: listOf(),
        brand = brand.originId.ifEmpty { brand.id },
        brandName = brand.name,
        colors = attributes.colors,
        category = category.id,
        size = SecondHandSize(size, "eur"),
        genders = attributes.genders,
        description = description,
        materialComponents = materialComponents,
        name = name,
        originalProductImages = images,
        price = prices.gross,
        _careInstructionSymbols = attributes.careInstructionSymbols,
        variantUuid = variantUuid,
        orderDate = orderDate,
        categoryName = category.name,
        originalPrice = prices.gross,
    )
}

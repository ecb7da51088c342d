/*
 * Holds the serializable form of a second-hand product listing and turns its image references into
 * the ProductImage items an image list shows. Fields marked @Transient exist only in memory, and
 * userProductImagesUris starts as each userProductImages entry paired with an upload progress of
 * 0. formatUserImage merges original and user images under fixed caps, and both image getters
 * build on it. getCondition resolves the condition code against string arrays from the given
 * Context's resources.
 */
package de.alrolia.shop.model.response.product

import androidx.annotation.Keep
import de.alrolia.shop.R
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import model.ProductImage

@Serializable
@Keep
data class SHCreateProductModel(
    val ageGroups: List<String> = listOf(),
    @EncodeDefault
    val animalfreeHousehold: Boolean = false,
    val brand: String = "",
    val brandName: String = "",
    @SerialName("careInstructionSymbols")
    private val _careInstructionSymbols: List<String> = emptyList(),
    @SerialName("careInstructions")
    private val _careInstructions: List<String> = emptyList(),
    val category: String = "",
    val size: SecondHandSize = SecondHandSize(),
    val colors: List<String> = listOf(),
    val condition: String = "",
    val description: String = "",
    @EncodeDefault
    val draft: Boolean = false,
    val editable: Boolean = false,
    val energyEfficiencyClass: String = "",
    val genders: List<String> = listOf(),
    val materialComponents: List<MaterialComponent>? = null,
    val name: String = "",
    val originalProductImages: List<String> = listOf(),
    val price: Double = 0.0,
    val shippingOption: String = "",
    @EncodeDefault
    val smokefreeHousehold: Boolean = false,
    val userProductImages: List<String> = listOf(),
    val variantUuid: String = "",
    val productUuid: String? = "",
    val orderDate: String? = "",
    @Transient
    val orderDateFormatted: String = "",
    @Suppress("unused")
    @Transient
    val categoryName: String = "",
    @Transient
    val userProductImagesUris: List<Pair<String, Float>> = userProductImages.map { it to 0f },
    @Transient
    val originalPrice: Double = 0.0,
) : java.io.Serializable {

    // Symbols take precedence over the textual care instructions when present
    val careInstructions: List<String>
        get() = _careInstructionSymbols.ifEmpty { _careInstructions }

    // Originals come first and are all kept, user images are capped at six, and the combined list
    // at eight. With 3 originals and 6 user images, that gives 9, so the last user image is
    // dropped.
    private fun formatUserImage(): List<ProductImage.UploadedImage> {
        val userImages = userProductImagesUris
            .take(6)
            .map {
                ProductImage.UploadedImage(
                    uriOrUrl = it.first,
                    isNew = true,
                    uploadProgress = it.second
                )
             }
        val originalImages = originalProductImages
            .map {
                ProductImage.UploadedImage(
                    uriOrUrl = it,
                    type = 4
                )
            }
        return (originalImages + userImages).take(8)
    }

    // An uploaded selectedImage is removed and appended at the very end, after the add
    // placeholder. Any other selection, or null, just appends the placeholder.
    fun getUserImages(selectedImage: ProductImage?): List<ProductImage> {
        val images = formatUserImage()
        return if (selectedImage != null && selectedImage is ProductImage.UploadedImage) {
            (images - selectedImage) +
                    listOf(ProductImage.AddImagePlaceholder, selectedImage)
        } else {
            images + listOf(ProductImage.AddImagePlaceholder)
        }
    }

    fun getUserImagesWithoutAddMore(): List<ProductImage.UploadedImage> {
        return formatUserImage()
    }


    @Suppress("unused")
    fun getCondition(context: android.content.Context): Pair<String, String> {
        val conditionsId = context.resources.getStringArray(R.array.condition_id)
        // Unknown codes give -1, and indexOf also gives -1 when the name is absent from the id
        // array; both fall back to the first entry below.
        val conditionPosition = when (condition) {
            "1" -> conditionsId.indexOf(Condition.NEW.conditionName)
            "2" -> conditionsId.indexOf(Condition.VERY_GOOD.conditionName)
            "3" -> conditionsId.indexOf(Condition.GOOD.conditionName)
            "4" -> conditionsId.indexOf(Condition.SATISFACTORY.conditionName)
            else -> -1
        }

        val conditions =
            context.resources.getStringArray(R.array.conditions)
        val conditionDescriptions =
            context.resources.getStringArray(R.array.conditions_description)

        // A position found in the id array can be out of range for the label or description
        // arrays; that case is caught and returned as an empty pair.
        return try {
            if (conditionPosition < 0) {
                conditions[0] to conditionDescriptions[0]
            } else {
                conditions[conditionPosition] to conditionDescriptions[conditionPosition]
            }
        } catch (_: IndexOutOfBoundsException) {
            "" to ""
        }

    }
}

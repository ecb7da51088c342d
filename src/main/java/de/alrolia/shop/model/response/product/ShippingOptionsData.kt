/*
 * Holds one shipping option decoded by kotlinx.serialization and converts it into the view-layer
 * ShippingOption. mapShippingOptions combines the dimension lines from getDescription, the string
 * resource from getInfoText, the price amount and currency, and whichever of the two
 * additional-info lists has entries. Every property has a default, so a missing JSON key leaves an
 * empty string, false, an empty list or a default price.
 */
package de.alrolia.shop.model.response.product

import androidx.annotation.Keep
import de.alrolia.shop.R
import de.alrolia.shop.view.viewmodel.ShippingOption
import java.io.Serializable
import org.parceler.Parcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable

@Keep
@KSerializable
@Parcel
data class ShippingOptionsData(
    val carrier: String = "",
    val carrierName: String = "",
    val dimensions: List<ShippingOptionDimensions> = listOf(),
    val id: String = "",
    val isEnsured: Boolean = false,
    val name: String = "",
    val price: ShippingOptionPrice = ShippingOptionPrice(),
    val supportsTracking: Boolean = false,
    val additionalInfo: List<AdditionalInfo> = listOf(),
    @SerialName("addittionaInfos")
    val additionaInfo: List<AdditionalInfo> = listOf()
) : Serializable {

    /**
     * Builds one line per dimension as value, type and unit joined by spaces, for example value
     * 30, type "length", unit "cm" gives "30 length cm"; a value of 0 or below drops that entry,
     * so the result can be empty.
     */
    fun getDescription(): List<String> {
        return dimensions.mapNotNull { dimensions ->
            if (dimensions.value > 0) {
                return@mapNotNull "${dimensions.value} ${dimensions.type} ${dimensions.unit}"
            }
            return@mapNotNull null
        }
    }

    /**
     * Matches the exact option name; the plain and "+ Prio" letter variants share one resource,
     * and any other name, including the empty default, yields null.
     */
    fun getInfoText(): Int? {
        when (name) {
            "Großbrief + Prio" -> return R.string.grossbrief_prio
            "Großbrief" -> return R.string.grossbrief_prio
            "Maxibrief + Prio" -> return R.string.maxibrief_prio
            "Maxibrief" -> return R.string.maxibrief_prio
            "S-Paket" -> return R.string.s_paket
            "M-Paket" -> return R.string.m_paket
            "Hermes Päckchen" -> return R.string.hermes_packchen
            else -> return null
        }
    }

    /**
     * additionalInfo is used unless it is empty, in which case the list read under the serial name
     * "addittionaInfos" is taken instead.
     */
    fun mapShippingOptions(): ShippingOption {
        return ShippingOption(
            id = id,
            name = name,
            dimensionsDescription = getDescription(),
            price = price.amount,
            currency = price.currency,
            carrier = carrier,
            carrierName = carrierName,
            additionalInfo = additionalInfo.ifEmpty { additionaInfo },
            infoText = getInfoText()
        )
    }
}

/*
 * Carries a user's profile and payout data for kotlinx serialization; every field has a default,
 * so absent JSON keys decode to empty values, while the payout option stays a private string
 * exposed only as a PayoutOption.
 */
package de.alrolia.shop.api.body

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * EncodeDefault fields are written even when unchanged; hyperWalletEmail uses the JSON key
 * "hyperwalletEmail".
 */
@Serializable
data class SecondHandUserDataModel constructor(
    @EncodeDefault val addressAddition: String = "",
    val city: String = "",
    val country: String = "",
    @EncodeDefault val description: String = "",
    val displayName: String = "",
    val email: String = "",
    @SerialName("hyperwalletEmail") val hyperWalletEmail:String = "",
    val dateOfBirth: String = "",
    val firstName: String = "",
    val holidayMode: Boolean = false,
    val lastName: String = "",
    val phoneNumber: String = "",
    val postCode: String = "",
    var profileImageUrl: String = "",
    val salutation: String = "",
    val stateProvince: String = "",
    val street: String = "",
    val streetNumber: String = "",
    @EncodeDefault private val payoutOption: String = PayoutOption.GiftCard.id,
) {
    /**
     * Has no backing field, so it is not serialized; each read converts the stored id anew.
     */
    val payoutOptionObject: PayoutOption
        get() = payoutOption.let { PayoutOption.valueOfOrGiftCard(it) }
}

/*
 * Holds the states of a user data form: loading, saved, account created, loaded with field values,
 * or idle.
 */
package de.alrolia.shop.view.viewmodel

import app.model.stateprovinces.StateProvince
import de.alrolia.shop.api.body.PayoutOption

sealed class UserDataState2 {
    object UserDataLoading : UserDataState2()

    /**
     * Only UserAccountCreated and UserDataLoaded carry values; the object states carry no data.
     */
    object UserDataSaved : UserDataState2()

    /**
     * userData may be null, so an account can be reported as created without any loaded form data.
     */
    data class UserAccountCreated(
        val userData: UserDataLoaded? = null
    ) : UserDataState2()

    /**
     * Every field has a default, so UserDataLoaded() builds an empty form with no provinces, a
     * blank username, default field and checkbox states, and the GiftCard payout option; as a data
     * class, single fields can be changed with copy.
     */
    data class UserDataLoaded(
        val stateProvinces: List<StateProvince> = emptyList(),
        val username: String = "",
        val email: TextFieldState = TextFieldState(),
        val paypalEmail: TextFieldState = TextFieldState(),
        val differentPayPalEmailSwitch: CheckBoxState = CheckBoxState(),
        val salutation: TextFieldState = TextFieldState(),
        val firstName: TextFieldState = TextFieldState(),
        val lastName: TextFieldState = TextFieldState(),
        val phoneNumber: TextFieldState = TextFieldState(),
        val birthDate: TextFieldState = TextFieldState(),
        val street: TextFieldState = TextFieldState(),
        val streetNumber: TextFieldState = TextFieldState(),
        val addressLine2: TextFieldState = TextFieldState(),
        val zipCode: TextFieldState = TextFieldState(),
        val city: TextFieldState = TextFieldState(),
        val region: TextFieldState = TextFieldState(),
        val country: TextFieldState = TextFieldState(),
        val details: TextFieldState = TextFieldState(),
        val agreeVerificationCheckbox: CheckBoxState = CheckBoxState(),
        val inputVerificationCheckbox: CheckBoxState = CheckBoxState(),
        val payoutOption: PayoutOption = PayoutOption.GiftCard
    ) : UserDataState2()

    object IdleState : UserDataState2()
}

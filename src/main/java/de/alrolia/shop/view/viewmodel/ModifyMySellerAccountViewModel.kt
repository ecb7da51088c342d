/*
 * Backs a seller-account form. It loads the account into a UserDataLoaded state, applies field
 * edits to it, validates it, and sends it back to create or update the account; it can also delete
 * the account. Every edit and every network result replaces the whole value of mutableUiState,
 * which the screen observes through uiState, and form edits are dropped unless the state is
 * UserDataLoaded. Messages for the screen go through dialogState, a Compose state holding a
 * message and a flag that is set true when a message is raised. Set isPrivateAccount before
 * loadUserData, and let the load finish before validating, saving or creating, because those steps
 * cast the current state to UserDataLoaded.
 */
package de.alrolia.shop.view.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import dispatchers.AppDispatcher
import de.alrolia.shop.R
import de.alrolia.shop.api.body.PayoutOption
import de.alrolia.shop.api.body.SecondHandUserDataModel
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.interactor.SecondHandRepository
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.view.ui.common.InfoMessage
import dateutil.formatGermanDate
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import de.alrolia.shop.view.viewmodel.UserDataState2 as ModifyMySellerAccountUiState

/**
 * Each repository call runs in viewModelScope on the injected dispatcher, so pending calls are
 * cancelled when the ViewModel is cleared.
 */
class ModifyMySellerAccountViewModel(
    private val sharedPreferences: AppPreferences,
    private val secondHandRepository: SecondHandRepository,
    private val dispatcher: AppDispatcher,
) : ViewModel() {

    /**
     * Internal, so code in the same module can set the state directly, while the screen reads
     * uiState. It starts at IdleState, and no method here sets it back to IdleState.
     */
    internal val mutableUiState: MutableStateFlow<ModifyMySellerAccountUiState> =
        MutableStateFlow(ModifyMySellerAccountUiState.IdleState)
    val uiState: StateFlow<ModifyMySellerAccountUiState> = mutableUiState.asStateFlow()
    /**
     * Read when loadUserData runs. It picks the backend source and the initial value of the
     * consent checkbox, so it has to be set before that call.
     */
    var isPrivateAccount: Boolean = true

    /**
     * Starts as DefaultInfo with the flag false. Each message raised in this class sets the flag
     * true; clearing it is left to the screen through showSnackbar.
     */
    val dialogState = mutableStateOf(Pair<InfoMessage, Boolean>(InfoMessage.DefaultInfo, false))
    /** The screen's snackbar reads and clears the same state as dialogState. */
    var showSnackbar: Pair<InfoMessage, Boolean> by dialogState

    companion object {
        /**
         * Declared as an extension in the companion, so inside the class it is called as plain
         * toUserDataModel(). Precondition: the state is UserDataLoaded, otherwise the cast throws
         * ClassCastException.
         */
        internal fun ModifyMySellerAccountViewModel.toUserDataModel(): SecondHandUserDataModel {
            val userData = this.uiState.value as ModifyMySellerAccountUiState.UserDataLoaded
            val userEmail = userData.email.value
            // Falls back to the first name when the username is empty, the same rule loadUserData
            // applies.
            val userDisplayName = userData.username.ifEmpty { userData.firstName.value }
            // With the switch on but the PayPal field blank, the shop email is sent. With the
            // switch off, any PayPal text left in the form is ignored.
            val userPaypalEmail = if (userData.differentPayPalEmailSwitch.isChecked) {
                userData.paypalEmail.value.ifBlank { userEmail }
            } else {
                userEmail
            }

            // The form holds the birth date as dd.MM.yyyy, the backend expects yyyy-MM-dd
            val inputFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            // SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next
            // month instead of failing. Text that does not start with a date throws
            // ParseException, and an empty dateOfBirth is sent.
            val dateOfBirth = try {
                val parsedDate = inputFormat.parse(userData.birthDate.value)
                parsedDate?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) } ?: ""
            } catch (parseException: ParseException) {
                // Timber.tag applies only to the next log call, which is the e call below.
                Timber.tag("SimpleDateFormatUtils")
                Timber.e(parseException)
                ""
            }

            // country is always sent as DE, whatever the form's country field holds.
            return SecondHandUserDataModel(
                addressAddition = userData.addressLine2.value,
                city = userData.city.value,
                country = "DE",
                description = userData.details.value,
                displayName = userDisplayName,
                email = userEmail,
                hyperWalletEmail = userPaypalEmail,
                dateOfBirth = dateOfBirth,
                firstName = userData.firstName.value,
                lastName = userData.lastName.value,
                phoneNumber = userData.phoneNumber.value,
                postCode = userData.zipCode.value,
                salutation = userData.salutation.value,
                stateProvince = userData.region.value,
                street = userData.street.value,
                streetNumber = userData.streetNumber.value,
                payoutOption = userData.payoutOption.id,
            )
        }
    }

    fun loadUserData() {
        // Loads the province list first and then the account. A failure in either leaves the
        // current state unchanged.
        viewModelScope.launch(dispatcher) {
            try {
                val states = secondHandRepository.getStateProvinces()
                // false reads the general user details; true reads the existing seller account.
                val userData = if (!isPrivateAccount) {
                    secondHandRepository.getUserDetails()
                } else {
                    secondHandRepository.getSellerAccountSuspend()
                }
                val displayName = userData.displayName.ifEmpty { userData.firstName }

                // The email field always shows the shop login email from preferences, not the
                // email stored with the seller account.
                val currentShopEmail = sharedPreferences.getUserEmail()
                // Example: a HyperWallet email equal to the shop email gives the switch off and an
                // empty PayPal field. A different non-blank one gives the switch on and that text.
                // A blank one gives the switch off and a blank field.
                val hasDifferentPayPalEmail =
                    currentShopEmail != userData.hyperWalletEmail && userData.hyperWalletEmail.isNotBlank()
                val paypalText = if (currentShopEmail == userData.hyperWalletEmail) {
                    ""
                } else {
                    userData.hyperWalletEmail
                }

                // GiftCard checks the opt-in box and any other payout leaves it unchecked,
                // matching the rule in updatePaymentOption.
                val payoutOptionObject = userData.payoutOptionObject
                val isGiftCardPayout = (payoutOptionObject == PayoutOption.GiftCard)
                mutableUiState.value = ModifyMySellerAccountUiState.UserDataLoaded(
                    stateProvinces = states,
                    username = displayName,
                    email = TextFieldState(currentShopEmail),
                    paypalEmail = TextFieldState(paypalText),
                    differentPayPalEmailSwitch = CheckBoxState(isChecked = hasDifferentPayPalEmail),
                    salutation = TextFieldState(userData.salutation),
                    firstName = TextFieldState(userData.firstName),
                    lastName = TextFieldState(userData.lastName),
                    phoneNumber = TextFieldState(userData.phoneNumber),
                    birthDate = TextFieldState(userData.dateOfBirth.formatGermanDate()),
                    street = TextFieldState(userData.street),
                    streetNumber = TextFieldState(userData.streetNumber),
                    addressLine2 = TextFieldState(userData.addressAddition),
                    zipCode = TextFieldState(userData.postCode),
                    city = TextFieldState(userData.city),
                    region = TextFieldState(userData.stateProvince),
                    country = TextFieldState("Deutschland"),
                    details = TextFieldState(userData.description),
                    inputVerificationCheckbox = CheckBoxState(isPrivateAccount),
                    agreeVerificationCheckbox = CheckBoxState(isGiftCardPayout),
                    payoutOption = payoutOptionObject,
                )
            } catch (businessException: BusinessException) {
                // Business errors show the error dialog. Any other exception is logged and also
                // shows the error dialog, and the previous state stays.
                dialogState.value = Pair(InfoMessage.Error(R.string.changes_not_saved_try_again), true)
            } catch (appException: Exception) {
                Timber.e(appException)
                dialogState.value = Pair(InfoMessage.Error(R.string.changes_not_saved_try_again), true)
            }
        }
    }

    /**
     * Validation runs synchronously against the current state on the calling thread; only the
     * network call and the handling of its result run in the coroutine.
     */
    fun updateAccount() {
        if (isFormValid()) {
            viewModelScope.launch(dispatcher) {
                try {
                    val userData = toUserDataModel()
                    // The response is logged in full at debug level before its status is checked.
                    val response = secondHandRepository.updateUserData(userData)
                    Timber.d(response.toString())

                    // Only success moves to UserDataSaved; a failure keeps the form loaded so the
                    // user can correct and resubmit.
                    if (response.raw().isSuccessful) {
                        mutableUiState.value = ModifyMySellerAccountUiState.UserDataSaved
                        dialogState.value = Pair(InfoMessage.Success(R.string.changes_saved), true)
                    } else {
                        dialogState.value = Pair(InfoMessage.Error(R.string.changes_not_saved_try_again), true)
                    }
                } catch (businessException: BusinessException) {
                    // Only BusinessException is caught here, while loadUserData also catches other
                    // exceptions.
                    Timber.e(businessException)
                    dialogState.value = Pair(InfoMessage.Error(R.string.changes_not_saved_try_again), true)
                }
            }
        } else {
            markFieldErrors()
            dialogState.value = Pair(InfoMessage.Error(R.string.required_fields_missing), true)
        }
    }

    /**
     * Uses the same validation and error path as updateAccount. On success the state moves to
     * UserAccountCreated instead of UserDataSaved, and no dialog is raised.
     */
    fun createAccount() {
        if (isFormValid()) {
            viewModelScope.launch(dispatcher) {
                try {
                    val userData = toUserDataModel()
                    secondHandRepository.createSellerAccount(userData)
                    // uiState is read after createSellerAccount returns, so the carried data is
                    // the form at that moment. as? yields null if the state is no longer
                    // UserDataLoaded.
                    mutableUiState.value = ModifyMySellerAccountUiState.UserAccountCreated(
                        userData = uiState.value as? ModifyMySellerAccountUiState.UserDataLoaded
                    )
                } catch (businessException: BusinessException) {
                    Timber.e(businessException)
                    dialogState.value = Pair(InfoMessage.Error(R.string.changes_not_saved_try_again), true)
                }
            }
        } else {
            markFieldErrors()
            dialogState.value = Pair(InfoMessage.Error(R.string.required_fields_missing), true)
        }
    }

    /**
     * Needs no loaded form. A failed delete keeps the current state and only raises the error
     * dialog.
     */
    fun deleteSecondHandAccount() {
        viewModelScope.launch(dispatcher) {
            try {
                secondHandRepository.deleteAccount()
                // Runs only when the delete succeeded.
                mutableUiState.value = ModifyMySellerAccountUiState.UserDataLoading
            } catch (businessException: BusinessException) {
                Timber.e(businessException)
                dialogState.value = Pair(InfoMessage.Error(R.string.changes_not_saved_try_again), true)
            }
        }
    }

    /**
     * Precondition: the state is UserDataLoaded, otherwise the cast throws. The when returns false
     * at the first rule that fails. details, addressLine2 and the gift-card opt-in are not
     * checked.
     */
    private fun isFormValid(): Boolean {
        val userData = this.uiState.value as ModifyMySellerAccountUiState.UserDataLoaded
        return with(userData) {
            when {
                // The PayPal field is required only while the different-email switch is on.
                differentPayPalEmailSwitch.isChecked && paypalEmail.value.isBlank() -> false
                salutation.value.isBlank() -> false
                firstName.value.isBlank() -> false
                lastName.value.isBlank() -> false
                phoneNumber.value.isBlank() -> false
                // Also fails while the error flag is set, which updateBirthDate sets for an age
                // under 18 even when text is present.
                birthDate.value.isBlank() || birthDate.isError -> false
                street.value.isBlank() -> false
                streetNumber.value.isBlank() -> false
                zipCode.value.isBlank() -> false
                city.value.isBlank() -> false
                region.value.isBlank() -> false
                country.value.isBlank() -> false
                // The consent checkbox must be checked before the form can be sent.
                !inputVerificationCheckbox.isChecked -> false
                else -> true
            }
        }
    }

    private fun markFieldErrors() {
        // Runs only after isFormValid has failed. Each listed field is rebuilt through
        // TextFieldState.withError with a flag computed from its blankness, so flags on fields
        // that are now filled are cleared.
        mutableUiState.update { currentState ->
            val userData = currentState as ModifyMySellerAccountUiState.UserDataLoaded
            // update may run this lambda again if another write lands first, so it only derives
            // the new value from currentState.
            currentState.copy(
                paypalEmail = TextFieldState.withError(
                    state = userData.paypalEmail,
                    isError = userData.paypalEmail.value.isBlank(),
                ),
                salutation = TextFieldState.withError(
                    state = userData.salutation,
                    isError = userData.salutation.value.isBlank(),
                ),
                firstName = TextFieldState.withError(
                    state = userData.firstName,
                    isError = userData.firstName.value.isBlank(),
                ),
                lastName = TextFieldState.withError(
                    state = userData.lastName,
                    isError = userData.lastName.value.isBlank(),
                ),
                phoneNumber = TextFieldState.withError(
                    state = userData.phoneNumber,
                    isError = userData.phoneNumber.value.isBlank(),
                ),
                birthDate = TextFieldState.withError(
                    state = userData.birthDate,
                    isError = userData.birthDate.value.isBlank() || userData.birthDate.isError,
                ),
                street = TextFieldState.withError(
                    state = userData.street,
                    isError = userData.street.value.isBlank(),
                ),
                streetNumber = TextFieldState.withError(
                    state = userData.streetNumber,
                    isError = userData.streetNumber.value.isBlank(),
                ),
                zipCode = TextFieldState.withError(
                    state = userData.zipCode,
                    isError = userData.zipCode.value.isBlank(),
                ),
                city = TextFieldState.withError(
                    state = userData.city,
                    isError = userData.city.value.isBlank(),
                ),
                region = TextFieldState.withError(
                    state = userData.region,
                    isError = userData.region.value.isBlank(),
                ),
                country = TextFieldState.withError(
                    state = userData.country,
                    isError = userData.country.value.isBlank(),
                ),
                inputVerificationCheckbox = CheckBoxState(
                    isChecked = userData.inputVerificationCheckbox.isChecked,
                    isError = !userData.inputVerificationCheckbox.isChecked,
                ),
            )
        }
    }

    /**
     * Returns the current dialogState value. Reading it inside a composable also subscribes that
     * composable to changes.
     */
    fun getDialogState(): Pair<InfoMessage, Boolean> = dialogState.value

    // Form edits from the screen. Each only applies while the form is loaded; a required field
    // left empty is flagged as an error.
    private fun updateForm(change: (ModifyMySellerAccountUiState.UserDataLoaded) -> ModifyMySellerAccountUiState.UserDataLoaded) {
        // update retries on concurrent writes, so change must have no side effects. A state that
        // is not loaded is returned unchanged.
        mutableUiState.update { state -> (state as? ModifyMySellerAccountUiState.UserDataLoaded)?.let(change) ?: state }
    }

    fun updateFirstName(text: String) = updateForm { it.copy(firstName = TextFieldState(text, text.isEmpty())) }

    fun updateLastName(text: String) = updateForm { it.copy(lastName = TextFieldState(text, text.isEmpty())) }

    /**
     * Uses isBlank where the other required fields use isEmpty, so a spaces-only PayPal address is
     * flagged while typing but a spaces-only name is not; isFormValid rejects both.
     */
    fun updatePaypal(text: String) = updateForm { it.copy(paypalEmail = TextFieldState(text, text.isBlank())) }

    /**
     * Turning the switch off keeps the typed PayPal text, and toUserDataModel then ignores it.
     */
    fun togglePaymentOption(checked: Boolean) = updateForm { it.copy(differentPayPalEmailSwitch = CheckBoxState(checked)) }

    fun updateSalutation(text: String) = updateForm { it.copy(salutation = TextFieldState(text, text.isEmpty())) }

    fun updatePhoneNumber(text: String) = updateForm { it.copy(phoneNumber = TextFieldState(text, text.isEmpty())) }

    /** Month is 1-based. The birth date is flagged while the user is younger than 18. */
    fun updateBirthDate(year: Int, month: Int, day: Int) {
        // LocalDate.of throws DateTimeException for a day the month lacks, such as day 31 in a
        // 30-day month.
        val dob = LocalDate.of(year, month, day)
        // Uses the same dd.MM.yyyy pattern that toUserDataModel parses back.
        val text = dob.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        // Period.between counts full years against the device's current date. Someone turning 18
        // tomorrow gives 17 and is flagged; on the birthday itself it gives 18 and is not flagged.
        updateForm { it.copy(birthDate = TextFieldState(text, Period.between(dob, LocalDate.now()).years < 18)) }
    }

    /**
     * details is optional, so its state is built with no error flag.
     */
    fun updateDetails(text: String) = updateForm { it.copy(details = TextFieldState(text)) }

    fun updateAddress1(text: String) = updateForm { it.copy(street = TextFieldState(text, text.isEmpty())) }

    fun updateStreetNumber(text: String) = updateForm { it.copy(streetNumber = TextFieldState(text, text.isEmpty())) }

    /**
     * The second address line is optional and is never flagged.
     */
    fun updateAddress2(text: String) = updateForm { it.copy(addressLine2 = TextFieldState(text)) }

    /**
     * Only emptiness is checked; the postal code's length and digits are not.
     */
    fun updatePlz(text: String) = updateForm { it.copy(zipCode = TextFieldState(text, text.isEmpty())) }

    fun updateCity(text: String) = updateForm { it.copy(city = TextFieldState(text, text.isEmpty())) }

    /** The region (state province) picked from the list. */
    fun updateCountry(text: String) = updateForm { it.copy(region = TextFieldState(text, text.isEmpty())) }

    /** Checking the gift-card opt-in selects the gift-card payout, unchecking the HyperWallet one. */
    fun updatePaymentOption(checked: Boolean) = updateForm {
        it.copy(agreeVerificationCheckbox = CheckBoxState(checked), payoutOption = if (checked) PayoutOption.GiftCard else PayoutOption.HyperWallet)
    }

    /** The required consent box; unchecking it marks an error. */
    fun changeVerificationTermState(checked: Boolean) = updateForm { it.copy(inputVerificationCheckbox = CheckBoxState(checked, !checked)) }
}

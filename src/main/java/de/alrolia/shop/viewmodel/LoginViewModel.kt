/*
 * Drives the login and registration screens. It keeps the current screen or outcome as an
 * AuthState in a StateFlow that the UI reads, and each public action either switches that state or
 * checks input and calls the auth API. setInitialLanguage or one of the changeTo...ScreenState
 * methods has to run first: canSubmitUserData and onSubmitClicked choose their behaviour by
 * whether the state is LoginScreenDisplayed or RegistrationScreenDisplayed, and they do nothing
 * useful in any other state. A successful registration or login writes account data into
 * AppPreferences, tracks an event tagged with this instance's pageViewId, and ends in
 * AuthState.Success. Construction may also register the device in the background when the stored
 * device token is empty.
 */
package de.alrolia.shop.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.alrolia.shop.EmarsysIntegration
import de.alrolia.shop.R
import de.alrolia.shop.api.body.LoginBody
import de.alrolia.shop.api.body.RegisterBody
import de.alrolia.shop.api.body.RegisterCheckoutBody
import de.alrolia.shop.forgot_password.TextValidator
import de.alrolia.shop.model.interactor.LocalizedAuthApiHolder as AuthLanguageHolder
import de.alrolia.shop.model.interactor.LanguageSelector
import de.alrolia.shop.model.interactor.UserRepository
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.model.preferences.saveString
import de.alrolia.shop.model.preferences.saveStringSync
import de.alrolia.shop.model.response.RegisterResponse
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.model.tracking.events.RegisterEvent
import de.alrolia.shop.model.utils.isNetworkConnected
import de.alrolia.shop.use_cases.DecodeJwtTokenUseCase
import de.alrolia.shop.use_cases.DeviceTokenStore
import app.locale.LocalizedSettings
import shop.api.DeviceApi
import utils.Language
import utils.RemoteConfigHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.util.Locale
import java.util.UUID

/**
 * Collaborators come in through the constructor. context is used only for the network checks in
 * onSubmitClicked.
 */
class LoginViewModel(
    private val languageResourcesProvider: LocalizedSettings,
    private val sharedPreferences: AppPreferences,
    @JvmField val textValidator: TextValidator,
    private val userState: LanguageSelector,
    private val authInteractor: AuthLanguageHolder,
    private val userRepository: UserRepository,
    private val trackingService: TrackingService,
    private val cacheUseCase: DecodeJwtTokenUseCase,
    private val firebaseRemoteConfigUtil: RemoteConfigHelper,
    private val context: Context,
    private val tokenStorage: DeviceTokenStore,
    private val deviceApi: DeviceApi
) : ViewModel() {

    /**
     * Written only inside this class. currentUiState exposes the same flow read-only, so the UI
     * observes every assignment below.
     */
    private val _uiState = MutableStateFlow<AuthState>(AuthState.Idle)
    val currentUiState: StateFlow<AuthState> = _uiState

    /**
     * Holds the newsletter opt-in recorded by canSubmitUserData. onSubmitClicked later reads it
     * for the guest checkout registration body and treats null as false.
     */
    @JvmField val guestModeState: UserFormState = UserFormState(null)
    /**
     * One random id per ViewModel instance. Every landing-page, login and register event from this
     * instance carries it.
     */
    val pageViewId = UUID.randomUUID().toString()

    init {
        // Registers the device when the stored device token is empty
        val deviceToken = tokenStorage.getDeviceToken()
        // A null token makes this comparison false, so registration runs only when an empty string
        // is stored.
        if (deviceToken?.isEmpty() == true) {
            // Runs in a standalone IO scope rather than viewModelScope, so clearing the ViewModel
            // does not cancel it. Failures are only logged through Timber.
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> timber.log.Timber.e(e) }) {
                // Guests register with a null token, and all other users send the fixed string
                // below.
                val token = if (sharedPreferences.isGuest()) {
                    null
                } else {
                    "337954A-7A-57F4D-D27EE4FACE3C475F-77-2-E527EF-EE9CF-FA3E542-CE72"
                }

                val tokenRegisterDevice = deviceApi.registerDevice(token)
                // The token is stored only after the call returns. A failed call leaves the empty
                // token in place, so the next construction tries again.
                tokenStorage.setDeviceToken(tokenRegisterDevice.token)
            }
        }
    }

    /**
     * Shared ending of both registration paths: the normal API response and an id recovered from
     * an HTTP error body. It stores credentials and ids and tracks a RegisterEvent. It sets
     * Success with isRegistration true as its last step, so the UI sees Success only after the
     * preference calls have been made.
     */
    private fun onRegistrationSuccess(
        email: String,
        password: String,
        response: RegisterResponse,
    ) {
        with(sharedPreferences) {
            // The plain password is stored under both registrationPass and userPassword. A later
            // successful login blanks both keys.
            accountPreferences.saveBoolean("successfully_registered", true)
            resetRegistrationFlag()
            setUserEmail(email)
            accountPreferences.saveString("registrationEmail", email)
            accountPreferences.saveString("registrationPass", password)
            setUserId(response.id.toString())
            accountPreferences.saveString("userPassword", password)
        }

        // The customer id becomes currentScreen, just as the login path does with its fetched user
        // id.
        TrackingEventFactory.currentScreen = response.id.toString()
        cacheUseCase.storeShopVisitorId()

        val event = RegisterEvent(
            email = email,
            registrationType = if ("email" == "email") "standard" else "social",
            wCode = languageResourcesProvider.trackingId,
            customerId = response.id.toString(),
            countryCode = userState.selectedLanguage.countryCode.uppercase(),
            pageViewId = pageViewId,
            shopVisitorId = TrackingEventFactory.getSharedPreferences().getShopVisitorId(),
            shopSessionId = TrackingEventFactory.sessionId,
            occurredAt = android.support.v4.media.a_2.a(),
            newPageView = true,
            breadcrumbs = TrackingEventFactory.breadcrumbs.filter { it.isNotEmpty() },
            platform = TrackingEventFactory.getPlatform(),
            pageVariantIds = if (TrackingEventFactory.getSharedPreferences().getTestGroupSet().isEmpty()) {
                // An empty test-group set is sent as null rather than as an empty list. A set
                // holding groups A and B is sent as the list [A, B].
                null
            } else {
                TrackingEventFactory.getSharedPreferences().getTestGroupSet().toList()
            },
            consents = TrackingEventFactory.buildConsents(),
            shopClientId = TrackingEventFactory.buildSourceId(),
        )

        trackingService.track(event)
        _uiState.value = AuthState.Success(response.id.toString(), isRegistration = true)
    }

    /**
     * Fire-and-forget, returning the launched Job. A null email or password leaves the stored
     * value untouched, so callers can update one without the other.
     */
    fun saveUsernameAndPassword(
        email: String?,
        password: String? = null,
    ) = viewModelScope.launch {
        email?.let { sharedPreferences.setUserEmail(it) }
        password?.let { sharedPreferences.accountPreferences.saveString("userPassword", it) }
    }

    /**
     * True only when both values are non-empty, the email passes the static email check and the
     * password passes the instance validator. The null checks come first, so neither validator
     * receives null.
     */
    private fun isValidCredentials(password: String?, email: String?) =
        !password.isNullOrEmpty() &&
            !email.isNullOrEmpty() &&
            TextValidator.isValidEmail(email) &&
            textValidator.isValid(password)

    /**
     * Shows the login screen and logs a login landing-page view. It matches setInitialLanguage
     * with page 0, except that the caller chooses showEmail and breadcrumbs and initialLanguage
     * are left unchanged.
     */
    fun changeToLoginScreenState(showEmail: Boolean) {
        viewModelScope.launch {
            _uiState.value = AuthState.LoginScreenDisplayed(
                country = userState.selectedLanguage,
                userLanguage = sharedPreferences.getLanguage(),
                showEmail = showEmail,
                aaid = sharedPreferences.getAaid(),
            )

            trackingService.track(
                TrackingEventFactory.landingPageDisplayed(
                    landingPage = "login",
                    pageViewId = pageViewId,
                ),
            )
        }
    }

    /**
     * Registration counterpart of changeToLoginScreenState, tracked as a register landing page.
     */
    fun changeToRegistrationScreenState() {
        viewModelScope.launch {
            _uiState.value = AuthState.RegistrationScreenDisplayed(
                country = userState.selectedLanguage,
                userLanguage = sharedPreferences.getLanguage(),
                aaid = sharedPreferences.getAaid(),
            )

            trackingService.track(
                TrackingEventFactory.landingPageDisplayed(
                    landingPage = "register",
                    pageViewId = pageViewId,
                ),
            )
        }
    }

    /**
     * Decides whether submitting is allowed, and returns false in any state other than the two
     * screen states. On the registration screen the first matching rule wins: optional opt-in for
     * users from guest mode, then mandatory opt-in, then the country rule. The opt-in branches
     * also record the checkbox in guestModeState as a side effect.
     */
    fun canSubmitUserData(
        email: String?,
        password: String?,
        isNewsLetterChecked: Boolean,
        agreeOnTerms: Boolean,
    ): Boolean {
        return when (val state = currentUiState.value) {
            is AuthState.RegistrationScreenDisplayed -> {
                // This branch is entered only when user_came_from_guest_mode is true, so the
                // result depends only on isValidCredentials. The checkbox value is just recorded
                // for the later checkout registration.
                if (firebaseRemoteConfigUtil.isOptionalOptInEnabled() &&
                    sharedPreferences.preferences.getBoolean("user_came_from_guest_mode", false)
                ) {
                    guestModeState.newsletterOptIn.value = isNewsLetterChecked

                    isValidCredentials(
                        password,
                        email,
                    ) && (isNewsLetterChecked ||
                        sharedPreferences.preferences.getBoolean("user_came_from_guest_mode", false))
                } else if (firebaseRemoteConfigUtil.isMandatoryOptInEnabled()) {
                    // With mandatory opt-in the box must be ticked. Valid credentials with the box
                    // unticked give false.
                    guestModeState.newsletterOptIn.value = isNewsLetterChecked

                    isValidCredentials(
                        password,
                        email,
                    ) && isNewsLetterChecked
                } else {
                    // The comparison is exact, so only a lowercase "de" country code skips the
                    // terms checkbox. Any other code, for example "at", requires agreeOnTerms.
                    if (state.country.countryCode == "de") {
                        isValidCredentials(password, email)
                    } else {
                        isValidCredentials(password, email) && agreeOnTerms
                    }
                }
            }
            is AuthState.LoginScreenDisplayed -> !password.isNullOrEmpty() &&
                !email.isNullOrEmpty() &&
                TextValidator.isValidEmail(email)
            else -> false
        }
    }

    /**
     * Acts on the current screen state. The network check runs synchronously before launching, and
     * input checks then run inside the coroutine, where each failure sets its own Error and stops.
     * Because any failure replaces the screen state with Error, a later call does nothing until a
     * screen state is set again.
     */
    fun onSubmitClicked(email: String, password: String, areTermsAndConditionChecked: Boolean) {
        when (_uiState.value) {
            is AuthState.RegistrationScreenDisplayed -> {
                if (!context.isNetworkConnected()) {
                    _uiState.value = AuthState.Error(R.string.network_error)
                    return
                }
                viewModelScope.launch {
                    // runCatching catches every Throwable from the block, including the API calls
                    // and onRegistrationSuccess, and routes it to onFailure below.
                    runCatching {
                        // Checks run in a fixed order and only the first failure is reported:
                        // empty email, bad email format, invalid password, then missing terms.
                        if (email.isEmpty()) {
                            _uiState.value = AuthState.Error(R.string.message_invalid_email)
                            return@launch
                        } else if (!TextValidator.isValidEmail(email)) {
                            _uiState.value = AuthState.Error(R.string.error_check_email)
                            return@launch
                        } else if (!textValidator.isValid(password)) {
                            _uiState.value = AuthState.Error(R.string.error_invalid_credentials)
                            return@launch
                        } else if (!firebaseRemoteConfigUtil.isMandatoryOptInEnabled() &&
                            !areTermsAndConditionChecked &&
                            sharedPreferences.getLanguage() != Language.de
                        ) {
                            // Reached when mandatory opt-in is off, terms are unticked and the
                            // stored app language is not German. This checks the app language,
                            // while canSubmitUserData checks the selected country code.
                            _uiState.value = AuthState.Error(R.string.terms_and_condition)
                            return@launch
                        }
                        // Guests from checkout with optional opt-in use the checkout endpoint,
                        // which carries the opt-in recorded earlier. Everyone else uses the plain
                        // register body. Neither call is passed the password; it is stored only
                        // locally in onRegistrationSuccess.
                        val registerResponse: RegisterResponse =
                            if (firebaseRemoteConfigUtil.isOptionalOptInEnabled() &&
                                sharedPreferences.preferences.getBoolean("user_came_from_guest_mode", false)
                            ) {
                                val registerCheckoutBody = RegisterCheckoutBody(
                                    email,
                                    authInteractor.languageResourcesProvider.trackingId,
                                    initialNewsletterOptin = guestModeState.newsletterOptIn.value ?: false,
                                )
                                authInteractor.authApi.registerCheckout(registerCheckoutBody)
                            } else {
                                val registerBody =
                                    RegisterBody(
                                        email,
                                        authInteractor.languageResourcesProvider.trackingId,
                                    )
                                authInteractor.authApi.registerSuspend(registerBody)
                            }
                        onRegistrationSuccess(
                            email = email,
                            password = password,
                            response = registerResponse,
                        )
                    }.onFailure { error ->
                        if (error is HttpException) {
                            // The error body may still hold the id of a registered user
                            val myJson =
                                kotlinx.serialization.json.Json { ignoreUnknownKeys = true }
                            // A missing response or error body becomes an empty string, which
                            // fails to decode and so ends in the generic error.
                            val errorBody =
                                error.response()?.errorBody()?.string() ?: ""
                            // Decoding errors are turned into null. Unknown keys are ignored, so
                            // only the RegisterResponse fields need to match.
                            val registerResponse =
                                runCatching {
                                    myJson.decodeFromString(
                                        RegisterResponse.serializer(),
                                        errorBody,
                                    )
                                }.getOrNull()
                            // An id of -1 counts as no user. Any other decoded id is handled like
                            // a normal registration: an HTTP error whose body decodes to id 42
                            // still ends in Success for 42.
                            if (registerResponse != null && registerResponse.id != -1) {
                                onRegistrationSuccess(
                                    email = email,
                                    password = password,
                                    response = registerResponse,
                                )
                            } else {
                                _uiState.value =
                                    AuthState.Error(R.string.error_invalid_credentials)
                            }
                        } else {
                            // Any non-HTTP throwable ends here and is logged, including one thrown
                            // by onRegistrationSuccess itself. The HTTP failures above are not
                            // logged.
                            _uiState.value = AuthState.Error(R.string.error_invalid_credentials)
                            timber.log.Timber.e(error)
                        }
                    }
                }
            }
            is AuthState.LoginScreenDisplayed -> {
                if (!context.isNetworkConnected()) {
                    _uiState.value = AuthState.Error(R.string.network_error)
                } else {
                    viewModelScope.launch {
                        try {
                            // Login checks only the email format and a non-empty password. Unlike
                            // registration, it does not apply textValidator.isValid.
                            if (email.isEmpty() || !TextValidator.isValidEmail(email)) {
                                _uiState.value = AuthState.Error(R.string.message_invalid_email)
                                return@launch
                            } else if (password.isEmpty()) {
                                _uiState.value = AuthState.Error(R.string.enter_password)
                                return@launch
                            }

                            // Runs before the API call, so it happens even when the login then
                            // fails.
                            cacheUseCase.storeShopVisitorId()

                            val loginResponse =
                                authInteractor.authApi.loginSuspend(LoginBody(email, password))

                            // These writes happen only after loginSuspend returns. The stored
                            // plain password and registration credentials are blanked, and
                            // refreshId is written twice: through setRefreshId and through
                            // saveStringSync.
                            with(sharedPreferences) {
                                setUserEmail(email)
                                accountPreferences.saveString("userPassword", "")
                                accountPreferences.saveBoolean("skipped_login", false)
                                setToken(loginResponse.token)
                                setRefreshId(loginResponse.refreshId)
                                accountPreferences.saveStringSync("refreshId", loginResponse.refreshId)
                                accountPreferences.saveString("registrationEmail", "")
                                accountPreferences.saveString("registrationPass", "")
                            }

                            // Both fetches happen after the token and email are stored. If either
                            // throws, the catch below reports an error, but those values stay
                            // saved.
                            userRepository.fetchUserTestGroups()
                            val userData = userRepository.oneShopApi.fetchUserData()

                            // Emarsys, tracking and preferences all use the user id from the
                            // fetched user data, not anything from the login response.
                            EmarsysIntegration.setContactField(
                                userData.getUserId(),
                                sharedPreferences.isNotificationsEnabled(),
                            )
                            TrackingEventFactory.currentScreen = userData.getUserId()
                            sharedPreferences.setUserId(userData.getUserId())

                            // The login method is the language enum name, uppercased with the
                            // device's default locale.
                            val loginEvent = TrackingEventFactory.login(
                                customerId = userData.getUserId(),
                                email = email,
                                loginMethod = languageResourcesProvider.language.name.uppercase(
                                    Locale.getDefault(),
                                ),
                                pageViewId = pageViewId,
                            )

                            trackingService.track(loginEvent)
                            _uiState.value =
                                AuthState.Success(
                                    userId = userData.getUserId(),
                                    isRegistration = false,
                                )
                        } catch (throwable: Exception) {
                            // Every Exception from the block maps to the same message, whether it
                            // comes from HTTP, the network or the preference calls. Timber is
                            // tagged with the class name before logging.
                            _uiState.value = AuthState.Error(R.string.error_invalid_credentials)
                            timber.log.Timber.tag(LoginViewModel::class.java.simpleName)
                            timber.log.Timber.e(throwable)
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Reports why the form is invalid, checking in order: a missing mandatory newsletter opt-in
     * first, then missing terms when the settings are not German. If neither applies, the state is
     * left unchanged.
     */
    fun onInvalidUserData(isNewsletterOptinChecked: Boolean, isTermsAndConditionsChecked: Boolean) {
        viewModelScope.launch {
            if (firebaseRemoteConfigUtil.isMandatoryOptInEnabled() && !isNewsletterOptinChecked) {
                _uiState.value = AuthState.Error(R.string.newsletter_optin)
            } else if (!languageResourcesProvider.isGerman() && !isTermsAndConditionsChecked) {
                _uiState.value = AuthState.Error(R.string.terms_and_condition)
            }
        }
    }

    /**
     * Entry point for the screen. It resets breadcrumbs to just "login" and saves the current
     * language under initialLanguage. It then shows the login screen for page 0 and registration
     * for any other value, such as 1 or -1, and logs the matching landing-page view.
     */
    fun setInitialLanguage(page: Int) {
        viewModelScope.launch {
            TrackingEventFactory.breadcrumbs.clear()
            TrackingEventFactory.addBreadcrumb("login")

            // Stored by enum name in the general preferences, not in accountPreferences.
            val initialLanguage = sharedPreferences.getLanguage().name
            sharedPreferences.preferences.saveString("initialLanguage", initialLanguage)

            val language = userState.selectedLanguage
            if (page == 0) {
                _uiState.value = AuthState.LoginScreenDisplayed(
                    country = language,
                    userLanguage = sharedPreferences.getLanguage(),
                    showEmail = true,
                    aaid = sharedPreferences.getAaid(),
                )
                trackingService.track(
                    TrackingEventFactory.landingPageDisplayed(
                        landingPage = "login",
                        pageViewId = pageViewId,
                    ),
                )
            } else {
                _uiState.value = AuthState.RegistrationScreenDisplayed(
                    country = language,
                    userLanguage = sharedPreferences.getLanguage(),
                    aaid = sharedPreferences.getAaid(),
                )
                trackingService.track(
                    TrackingEventFactory.landingPageDisplayed(
                        landingPage = "register",
                        pageViewId = pageViewId,
                    ),
                )
            }
        }
    }
}

package de.alrolia.shop.api

import de.alrolia.shop.api.body.ChangePasswordBody
import de.alrolia.shop.api.body.ForgotPasswordBody
import de.alrolia.shop.api.body.LoginBody
import de.alrolia.shop.api.body.PasswordBody
import de.alrolia.shop.api.body.RegisterBody
import de.alrolia.shop.api.body.RegisterCheckoutBody
import de.alrolia.shop.model.response.LoginResponse
import de.alrolia.shop.model.response.RegisterResponse
import de.alrolia.shop.model.response.user.AuthToken
import retrofit2.http.Body as a_2
import retrofit2.http.GET as g_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.Call as b_2

/**
 * Paths are relative and resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
interface AuthApi {

    class UnauthenticatedException : Exception()

    @o_2("register")
    fun register(@a_2 registerRequest: RegisterBody): rx.Observable<RegisterResponse>

    /**
     * Shares the register path with register(), so body changes apply to both.
     */
    @o_2("register")
    suspend fun registerSuspend(@a_2 registerRequest: RegisterBody): RegisterResponse

    @o_2("register/checkout")
    suspend fun registerCheckout(@a_2 registerCheckoutRequest: RegisterCheckoutBody): RegisterResponse

    /**
     * The codes travel as headers and the password travels in the body.
     */
    @o_2("confirm")
    fun confirmRegistration(
        @i_2("x-confirmation-code") confirmationCode: String,
        @i_2("x-newsletter-settings") newsletterSettings: String,
        @a_2 passwordBody: PasswordBody
    ): rx.Single<Unit>

    @g_2("confirm")
    fun fetchConfirmation(@i_2("x-confirmation-code") confirmationCode: String): rx.Single<Void>

    @o_2("login")
    fun login(@a_2 loginBody: LoginBody): rx.Observable<LoginResponse>

    @o_2("refresh")
    fun refreshToken(): b_2<AuthToken>

    @o_2("login")
    suspend fun loginSuspend(@a_2 loginBody: LoginBody): LoginResponse

    @o_2("password-forgotten")
    fun forgotPassword(@a_2 forgotPasswordBody: ForgotPasswordBody): rx.Single<Unit>

    /**
     * Uses the same x-reset-code header as verifyResetCode, which checks the code first.
     */
    @o_2("password-reset")
    fun resetPassword(
        @i_2("x-reset-code") resetCode: String,
        @a_2 changePasswordBody: ChangePasswordBody
    ): rx.Observable<Unit>

    @g_2("password-reset")
    fun verifyResetCode(@i_2("x-reset-code") resetCode: String): rx.Observable<Void>

    /**
     * The access token is passed explicitly as a header.
     */
    @o_2("cancel")
    fun cancelAccount(@i_2("x-access-token") token: String): rx.Single<Unit>

    /**
     * Ends the session of the given access token on the server.
     */
    @o_2("logout")
    fun logout(@i_2("x-access-token") token: String): rx.Single<Unit>
}

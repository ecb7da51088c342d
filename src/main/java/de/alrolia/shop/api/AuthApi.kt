/*
 * Retrofit declarations for the auth endpoints: registration, confirmation, login, token refresh,
 * password reset, cancel and logout. Most return RxJava 1 Observable or Single, with suspend
 * versions of register, checkout registration and login. Confirmation and reset codes and access
 * tokens are sent in x- headers, not in bodies.
 */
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.Call

interface AuthApi {

    class UnauthenticatedException : Exception()

    @POST("register")
    fun register(@Body registerRequest: RegisterBody): rx.Observable<RegisterResponse>

    @POST("register")
    suspend fun registerSuspend(@Body registerRequest: RegisterBody): RegisterResponse

    @POST("register/checkout")
    suspend fun registerCheckout(@Body registerCheckoutRequest: RegisterCheckoutBody): RegisterResponse

    @POST("confirm")
    fun confirmRegistration(
        @Header("x-confirmation-code") confirmationCode: String,
        @Header("x-newsletter-settings") newsletterSettings: String,
        @Body passwordBody: PasswordBody
    ): rx.Single<Unit>

    /**
     * Only checks a confirmation code, and the response body is ignored as Void;
     * confirmRegistration then sends the password and newsletter settings for the same code.
     */
    @GET("confirm")
    fun fetchConfirmation(@Header("x-confirmation-code") confirmationCode: String): rx.Single<Void>

    @POST("login")
    fun login(@Body loginBody: LoginBody): rx.Observable<LoginResponse>

    /**
     * Takes no arguments and returns a plain Call, so the caller runs it with execute or enqueue,
     * not Rx.
     */
    @POST("refresh")
    fun refreshToken(): Call<AuthToken>

    @POST("login")
    suspend fun loginSuspend(@Body loginBody: LoginBody): LoginResponse

    @POST("password-forgotten")
    fun forgotPassword(@Body forgotPasswordBody: ForgotPasswordBody): rx.Single<Unit>

    @POST("password-reset")
    fun resetPassword(
        @Header("x-reset-code") resetCode: String,
        @Body changePasswordBody: ChangePasswordBody
    ): rx.Observable<Unit>

    /**
     * Checks a reset code before resetPassword sends the new password with that same code.
     */
    @GET("password-reset")
    fun verifyResetCode(@Header("x-reset-code") resetCode: String): rx.Observable<Void>

    @POST("cancel")
    fun cancelAccount(@Header("x-access-token") token: String): rx.Single<Unit>

    /**
     * Ends the session of the given access token on the server.
     */
    @POST("logout")
    fun logout(@Header("x-access-token") token: String): rx.Single<Unit>
}

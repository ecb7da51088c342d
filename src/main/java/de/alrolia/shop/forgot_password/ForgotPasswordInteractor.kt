/*
 * Wraps the API calls that finish a password reset: setting the new password, then logging in with
 * it. Both chains do their work on scheduler.scheduler and deliver results on scheduler.source.
 * login relies on the address that ForgotPasswordViewModel saved under resetPasswordEmail.
 * changePassword leaves a passwordResetPopup flag in preferences.
 */
package de.alrolia.shop.forgot_password

import app.scheduling.SchedulerPair
import de.alrolia.shop.api.AuthApi
import de.alrolia.shop.api.body.ChangePasswordBody
import de.alrolia.shop.api.body.LoginBody
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.model.tracking.TrackingService
import shop.api.ShopApi

class ForgotPasswordInteractor(
    val authApi: AuthApi,
    val oneShopApi: ShopApi,
    val scheduler: SchedulerPair,
    val sharedPreferences: AppPreferences,
    val trackingService: TrackingService?
) {

    /**
     * Sets passwordResetPopup to true for each emitted response, before subscribers see it;
     * nothing is written on error.
     */
    fun changePassword(resetCode: String, password: String) =
        authApi.resetPassword(
            resetCode = resetCode,
            changePasswordBody = ChangePasswordBody(password = password)
        )
            .doOnNext { sharedPreferences.preferences.saveBoolean("passwordResetPopup", true) }
            .subscribeOn(scheduler.scheduler)
            .observeOn(scheduler.source)

    /**
     * If no reset email was saved, the login is sent with an empty address.
     */
    fun login(password: String) =
        authApi.login(
            loginBody = LoginBody(
                email = sharedPreferences.preferences.getString("resetPasswordEmail", "") ?: "",
                password = password
            )
        ).flatMap {
            // Email, token and refresh id are stored before getUserData is requested; the user id
            // is saved from its result.
            sharedPreferences.setUserEmail(sharedPreferences.preferences.getString("resetPasswordEmail", "") ?: "")
            sharedPreferences.setToken(it.token)
            sharedPreferences.setRefreshId(it.refreshId)

            oneShopApi.getUserData().doOnNext { userData ->
                sharedPreferences.setUserId(userData.getUserId())
            }
        }
            .subscribeOn(scheduler.scheduler)
            .observeOn(scheduler.source)
}

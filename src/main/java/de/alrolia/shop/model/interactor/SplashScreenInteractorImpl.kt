/*
 * Finishes a registration: fetches the confirmation for the code, then confirms the registration
 * using the password saved during registration, then logs in with the saved email and password and
 * emits the login response. Each call starts only after the previous one succeeds, and any failure
 * ends the chain with that error. A null code or newsletter setting is sent as an empty string.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.api.body.LoginBody
import de.alrolia.shop.api.body.PasswordBody
import de.alrolia.shop.model.response.LoginResponse
import rx.Single

class SplashScreenInteractorImpl : AbstractAuthInteractor() {

    fun sendPassword(
        confirmationCode: String?,
        newsletterSettings: String?,
        pageViewId: String
    ): Single<LoginResponse> {
        val observable = authApi.fetchConfirmation(confirmationCode ?: "")
        val observable2 = observable.flatMap {
            // The password comes from accountPreferences under "registrationPass"; a missing value
            // is sent as an empty string.
            authApi.confirmRegistration(
                confirmationCode = confirmationCode ?: "",
                newsletterSettings = newsletterSettings ?: "",
                passwordBody = PasswordBody(
                    password = sharedPreferences.accountPreferences.getString(
                        "registrationPass",
                        ""
                    ) ?: ""
                )
            ).flatMap {
                // Login reuses the same saved credentials, with "registrationEmail" as the email,
                // and toSingle adapts the result to the Single this method returns.
                authApi.login(
                    LoginBody(
                        email = sharedPreferences.accountPreferences.getString(
                            "registrationEmail",
                            ""
                        ) ?: "",
                        password = sharedPreferences.accountPreferences.getString(
                            "registrationPass",
                            ""
                        ) ?: ""
                    )
                ).toSingle()
                }
            }

        // The whole chain subscribes on the worker scheduler and delivers its result on the source
        // scheduler.
        return observable2.subscribeOn(schedulers.scheduler).observeOn(schedulers.source)
    }
}

/*
 * Turns the outcome of the resend register call into a string resource id posted to the presenter.
 * Success and HTTP 409 Conflict both report email_resent, and any other error reports
 * change_password_try_again. Each error is logged through Timber first.
 */
package de.alrolia.shop.resend_email_verification

import de.alrolia.shop.R
import de.alrolia.shop.model.response.RegisterResponse
import timber.log.Timber
import retrofit2.HttpException
import subscribers.BaseSubscriber

class ResendEmailSubscriber(val presenter: ResendEmailPopupPresenter) : BaseSubscriber<Any?>() {

    override fun onComplete() {}

    override fun onNext(response: Any?) {
        response as RegisterResponse

        presenter.resendEmailResult.postValue(R.string.email_resent)
    }

    override fun onError(e: Throwable) {
        Timber.e(e)

        if (e is HttpException && e.code() == 409) {
            presenter.resendEmailResult.postValue(R.string.email_resent)
        } else {
            presenter.resendEmailResult.postValue(R.string.change_password_try_again)
        }
    }
}

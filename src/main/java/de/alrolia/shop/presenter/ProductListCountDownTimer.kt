/*
 * Drives a 5000 ms count-down that ticks every 10 ms and reports the elapsed time to the product
 * list view.
 */
package de.alrolia.shop.presenter

import android.os.CountDownTimer

class ProductListCountDownTimer(val presenter: ProductListPresenterImpl) : CountDownTimer(COUNT_DOWN_SEC, 10) {

    override fun onFinish() {
        if (presenter.isViewAttached()) {
            presenter.view.onCountDownFinished()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Calling onFinish does not cancel the timer, so each later tick repeats it while the
        // count-down is stopped.
        if (presenter.isCountDownStopped) {
            onFinish()
        } else if (presenter.isViewAttached()) {
            // Sends elapsed milliseconds: with 4200 left, the view gets 800.
            presenter.view.updateCountDown(COUNT_DOWN_SEC.toInt() - millisUntilFinished.toInt())
        }
    }

    companion object {
        private const val COUNT_DOWN_SEC = 5000L
    }
}

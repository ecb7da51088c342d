/*
 * When task.m() is true, the value from task.i() is cast and passed with the activity to the
 * reviewManager's c, and ReviewCallbacks built from config are handed to the returned object's b.
 * Otherwise task.h() is logged as an error through Timber.
 */
package de.alrolia.shop.use_cases

import android.app.Activity
import app.callback.ReviewCallbacks
import com.google.android.gms.internal.measurement.d0_2
import timber.log.Timber

class ReviewCompleteListener(
    reviewManager: d0_2,
    private val activity: Activity,
    private val config: ReviewConfig,
) : sc.c_2 {
    private val reviewManager: ke.b_2 = reviewManager

    override fun f(task: sc.g_2) {
        if (task.m()) {
            val reviewInfo = task.i() as ke.a_2
            // The field is typed as ke.b_2, so it is cast back to d0_2 to reach c.
            val flow: sc.w_2 = (reviewManager as d0_2).c(activity, reviewInfo)
            flow.b(ReviewCallbacks(config))
        } else {
            Timber.e(task.h(), "Something went wrong while initialising Google In App review popup!")
        }
    }
}

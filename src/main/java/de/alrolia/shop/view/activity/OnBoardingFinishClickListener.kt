package de.alrolia.shop.view.activity

import android.view.View
import de.alrolia.shop.presenter.OnBoardingCompleteObserver

/**
 * The next and skip buttons of the onboarding: both end it. The "onboardingDisplayed" flag is
 * stored as false, and once that is written the observer moves the user on.
 */
class OnBoardingFinishClickListener(private val activity: OnBoardingActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val presenter = activity.presenter ?: return
        presenter.addSubscription(presenter.preferences.saveFalseInBackground().subscribe(OnBoardingCompleteObserver(presenter)))
    }
}

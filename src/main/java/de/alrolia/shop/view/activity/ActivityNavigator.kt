package de.alrolia.shop.view.activity

/**
 * Where a screen of the first-run flow leads once it is done.
 */
object ActivityNavigator {

    /** The onboarding is over: the home page opens in its place. */
    fun navigateNext(activity: OnBoardingActivity) {
        activity.navigator.openHomePage(activity)
        activity.finish()
    }
}

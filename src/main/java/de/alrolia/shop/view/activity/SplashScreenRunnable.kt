/*
 * Posted task that passes its stored delay to the splash activity.
 */
package de.alrolia.shop.view.activity

class SplashScreenRunnable(val activity: SplashScreenActivity, val delay: Long) :
    Runnable {

    override fun run() {
        activity.navigateToOrder(delay)
    }
}

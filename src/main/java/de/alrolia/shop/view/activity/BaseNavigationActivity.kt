package de.alrolia.shop.view.activity

import activity.BaseActivity
import android.view.View
import base.BaseView
import com.google.android.material.snackbar.Snackbar
import de.alrolia.shop.R
import de.alrolia.shop.common.PriceFormatter
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.cart.UserData
import de.alrolia.shop.model.utils.ModelUtils
import de.alrolia.shop.use_cases.DeviceTokenStore
import de.alrolia.shop.view.utils.ScarcityLabelFormatter
import utils.KeyboardUtil
import utils.RemoteConfigHelper
import mvp.MvpPresenter

/**
 * Base of the presenter-backed screens: the progress overlay is the layout's layoutProgressBar,
 * and messages are shown as snackbars.
 */
abstract class BaseNavigationActivity<P : MvpPresenter<V, *>, V : BaseView> : BaseActivity<P, V>() {

    // The helpers the activity component sets on every screen.
    lateinit var keyboardUtil: KeyboardUtil
    lateinit var viewUtils: ScarcityLabelFormatter
    lateinit var analytics: PriceFormatter
    lateinit var preferences: AppPreferences
    lateinit var useCases: DeviceTokenStore
    lateinit var modelUtils: ModelUtils
    lateinit var utils: RemoteConfigHelper

    override val contentLayoutId: Int
        get() = R.id.layoutProgressBar

    override fun showSnackbar(view: View, message: String) {
        // Nothing is shown once the activity is finishing.
        if (!isFinishing) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * The user data (bag count) that presenters load; screens with a bag badge override this.
     */
    open fun showUserData(userData: UserData) {}

    /**
     * Leaves the screen with the activity's enter and exit animations.
     */
    fun closeActivityWithAnimation() {
        finish()
        overridePendingTransition(enterAnimation(), exitAnimation())
    }
}

/*
 * Base activity that forwards lifecycle callbacks to an optional presenter, shows errors as
 * snackbars, toggles a progress layout after a 300 ms delay and applies the user's locale. A
 * subclass must assign presenter before its call to super.onCreate, since onCreate reads it once
 * to pick onCreateWithExtras or onCreate. setContentView must run before showProgress or
 * hideProgress do anything, because it is what looks up contentLayoutId.
 */
package activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import de.alrolia.shop.R
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import androidx.appcompat.app.AppCompatActivity
import app.shop.ui.AppHelpers
import timber.log.Timber
import mvp.MvpPresenter
import utils.KeyboardUtil
import base.BaseView
import java.util.Locale

abstract class BaseActivity<P : MvpPresenter<V, *>, V : BaseView> : AppCompatActivity(), BaseView {

    /**
     * Lateinit and never assigned here, so reading it before a subclass sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: AlroliaActivityNavigator
    /**
     * When null, every lifecycle forward is skipped.
     */
    @JvmField var presenter: P? = null
    lateinit var helper: KeyboardUtil
    /**
     * Filled by findViewById(contentLayoutId) in setContentView, and null if that id is not in the
     * inflated layout.
     */
    var contentLayout: LinearLayout? = null
    /**
     * Shared by showProgress and hideProgress, so a hide that lands inside the 300 ms delay
     * cancels the pending show.
     */
    var showPending = false
    abstract val contentLayoutId: Int

    /**
     * A null or empty message falls back to the generic error string.
     */
    final override fun showError(message: String?) {
        var msg = message
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.error_something_went_wrong)
        }
        if (!TextUtils.isEmpty(msg)) {
            showSnackbar(window.decorView.rootView, msg!!)
        }
    }

    /**
     * Ids of zero or below are ignored, with no fallback text.
     */
    final override fun showError(resId: Int) {
        if (resId > 0) {
            showSnackbar(window.decorView.rootView, getString(resId))
        }
    }

    abstract fun showSnackbar(view: View, message: String)

    /**
     * Zero means no animation for overridePendingTransition.
     */
    open fun enterAnimation(): Int = 0

    open fun exitAnimation(): Int = 0

    /**
     * Example: show and then hide within 200 ms clears the flag first, so the delayed runnable
     * sees false and the layout never appears.
     */
    final override fun showProgress() {
        contentLayout?.apply {
            showPending = true
            postDelayed({
                if (showPending) {
                    visibility = View.VISIBLE
                }
            }, 300)
        }
    }

    /**
     * This does nothing unless a show was requested, so repeated hides post only one GONE.
     */
    final override fun hideProgress() {
        if (showPending && contentLayout != null) {
            showPending = false
            contentLayout?.postDelayed({
                contentLayout?.visibility = View.GONE
            }, 300)
        }
    }

    /**
     * Override applyOverrideConfiguration for Android 7.1 and below by wrapping the
     * given configuration by the desired locale of the user.
     * @param overrideConfiguration the original configuration
     */
    final override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // On API 25 and below, the stored "language" is used if it is nl, de or pl. Otherwise the
        // prefsCache value is used, or an empty string if that cache is null.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            var locale = Locale.getDefault()
            if (AppHelpers.isSupportedLanguage(this)) {
                // The preferences object is created lazily and kept on AppHelpers for later calls.
                if (AppHelpers.prefs == null) {
                    AppHelpers.prefs = getSharedPreferences("alrolia_shared_prefs.xml", 0)
                }
                val prefs = AppHelpers.prefs
                val language = prefs!!.getString("language", "")!!
                locale = Locale(if (language in listOf("nl", "de", "pl")) language else AppHelpers.prefsCache?.getString("language", "") ?: "")
            }
            // On these versions a null configuration throws here, while newer versions pass it to
            // super untouched.
            overrideConfiguration!!.setLocale(locale)
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    final override fun attachBaseContext(base: Context) {
        // The locale is applied on every API level, before the framework attaches the context.
        val newBase = AppHelpers.applyLocale(base)
        super.attachBaseContext(newBase)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Exceptions from the presenter are logged through Timber and swallowed, so handleExtras still
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent?.extras
        try {
            // The unchecked cast lets this activity be passed as the presenter's view.
            val presenter = presenter as MvpPresenter<BaseView, *>?
            if (presenter != null) {
                if (extras != null) {
                    presenter.onCreateWithExtras(this, extras)
                } else {
                    presenter.onCreate(this)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        if (extras != null) {
            handleExtras(extras)
        }
    }

    override fun onDestroy() {
        presenter?.apply {
            onDestroy()
        }
        super.onDestroy()
    }

    open fun handleExtras(extras: Bundle) {}

    final override fun onPause() {
        super.onPause()
        presenter?.apply {
            onPause()
        }
    }

    /**
     * A progress layout still pending when the activity was stopped is hidden when it returns.
     */
    final override fun onRestart() {
        super.onRestart()
        hideProgress()
    }

    override fun onResume() {
        super.onResume()
        presenter?.apply {
            onResume()
        }
    }

    final override fun onStart() {
        super.onStart()
        presenter?.apply {
            onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        presenter?.apply {
            onStop()
        }
    }

    override fun setContentView(view: View?) {
        // The transition is set before inflation, using the subclass's animation ids.
        overridePendingTransition(enterAnimation(), exitAnimation())
        super.setContentView(view)
        contentLayout = findViewById(contentLayoutId)
    }

    final override fun setContentView(layoutResID: Int) {
        overridePendingTransition(enterAnimation(), exitAnimation())
        // A zero id skips inflation but still looks up contentLayoutId in the current views.
        if (layoutResID != 0) {
            super.setContentView(layoutResID)
        }
        contentLayout = findViewById(contentLayoutId)
    }

}

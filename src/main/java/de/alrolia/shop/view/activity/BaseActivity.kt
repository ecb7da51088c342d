/*
 * Base for the app's activities: wraps the base context with the app locale, fades in when a
 * layout is set by resource id, and shows error text in a long snackbar over the window.
 */
package de.alrolia.shop.view.activity

import android.content.Context
import com.google.android.material.snackbar.Snackbar
import androidx.appcompat.app.AppCompatActivity
import de.alrolia.shop.R
import app.shop.ui.AppHelpers
import java.util.UUID

open class BaseActivity : AppCompatActivity() {

    val uuid: String = UUID.randomUUID().toString()

    fun showErrorMessage(message: String) {
        // An empty message falls back to the generic error string; the check below matters only if
        // that string is empty too.
        val validMessage = message.ifEmpty { getString(R.string.error_something_went_wrong) }

        if (validMessage.isNotEmpty()) {
            val rootView = window.decorView.rootView
            val snackbar = Snackbar.make(rootView, validMessage, Snackbar.LENGTH_LONG)
            snackbar.show()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppHelpers.applyLocale(newBase))
    }

    override fun setContentView(layoutResID: Int) {
        @Suppress("DEPRECATION")
        overridePendingTransition(
            R.anim.transition_activity_fade_in,
            R.anim.transition_activity_fade_out,
        )
        super.setContentView(layoutResID)
    }
}

package androidx.compose.ui.platform

import de.alrolia.shop.view.activity.SplashScreenActivity
import de.alrolia.shop.view.popup.CountriesDialog

/**
 * A posted action of a screen, chosen by [type]. 4: the splash screen asks for the country: the
 * country picker opens with the splash screen as its listener.
 */
class t_2(val target: Any?, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            4 -> {
                val activity = target as SplashScreenActivity
                // Nothing is shown once the splash screen is going away.
                if (activity.isFinishing || activity.isDestroyed) return
                val dialog = CountriesDialog()
                dialog.isCancelable = false
                dialog.countrySelectedListener = activity
                dialog.show(activity.supportFragmentManager, "countriesDialog")
            }
        }
    }
}

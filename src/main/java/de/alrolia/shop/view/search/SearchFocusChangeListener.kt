/*
 * Forces the soft keyboard to stay shown once the search view gains focus.
 */
package de.alrolia.shop.view.search

import android.view.View
import android.view.WindowManager

class SearchFocusChangeListener(private val activity: SearchProductsActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Losing focus changes nothing, so the mode set here stays.
        if (hasFocus) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }
}

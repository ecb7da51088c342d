package listeners

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard when the search field loses focus. The flags are passed on to
 * InputMethodManager.hideSoftInputFromWindow.
 */
class SearchViewClosedFocusListener(private val activity: Activity, private val flags: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus && view != null) {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, flags)
        }
    }
}

/*
 * Reacts to focus changes with one of two actions chosen by kind, casting target to match.
 */
package ae

import android.view.View
import android.view.WindowManager
import de.alrolia.shop.view.search.SearchProductsActivity

class FocusActionListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> with(target as ClearTextEndIconDelegate) {
                // Runs on both gain and loss of focus and animates the clear icon toward whatever
                // shouldBeVisible reports.
                animateIcon(shouldBeVisible())
            }
            else -> with(target as SearchProductsActivity) {
                // Only gaining focus forces the keyboard visible. Losing focus leaves the soft
                // input mode as it was.
                if (hasFocus) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }
        }
    }
}

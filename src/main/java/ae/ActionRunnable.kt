/*
 * Runs one of two UI updates chosen by kind: 0 copies a dropdown's popup visibility into its end
 * icon's checked state and dirty flag; any other kind clears a seek bar's duration text.
 */
package ae

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar

class ActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> with(target as DropdownMenuEndIconDelegate) {
                val popupShowing = autoCompleteTextView.isPopupShowing
                setEndIconChecked(popupShowing)
                dropdownPopupDirty = popupShowing
            }
            else -> (target as YouTubePlayerSeekBar).videoDurationTextView.text = ""
        }
    }
}

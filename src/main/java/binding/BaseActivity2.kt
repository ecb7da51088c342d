package binding

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.ActionBarBinding

/**
 * View binding of activity_rating: the header action bar and the web view below it.
 */
class BaseActivity2(
    val root: LinearLayout,
    val header: ActionBarBinding,
    val webView: WebView
) : ViewBinding {
    override fun getRoot(): View = root
}

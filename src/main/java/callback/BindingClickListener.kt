package callback

import android.view.View

/**
 * A binding's click listener: passes the id it was made with to the binding's [ClickHandler], so one
 * handler serves every clickable view of a layout.
 */
class BindingClickListener(private val handler: ClickHandler, private val sourceId: Int) : View.OnClickListener {

    interface ClickHandler {
        fun handleClick(id: Int)
    }

    override fun onClick(view: View) {
        handler.handleClick(sourceId)
    }
}

package de.alrolia.shop.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View.VISIBLE
import android.widget.RelativeLayout
import androidx.compose.foundation.text.x_2
import de.alrolia.shop.R
import de.alrolia.shop.presenter.PlaceholderPresenter
import app.ui.binding.ActionBarBinding
import app.ui.binding.ActivityShoppingBagBinding

class ShoppingBagActivity :
    ShoppingBagActivityBase<PlaceholderPresenter, Any>() {

    /**
     * Inflated on first access. If the action bar view is missing, a NullPointerException naming
     * its resource is thrown.
     */
    val bindingLazy by lazy {
        val view = layoutInflater.inflate(R.layout.activity_shopping_bag, null, false)
        val actionBarView = x_2.Y<android.view.View>(R.id.actionBarBackButton, view)
        if (actionBarView == null) {
            val resourceName = view.resources.getResourceName(R.id.actionBarBackButton)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val actionBar = ActionBarBinding.bind(actionBarView)
        val layout = view as RelativeLayout
        ActivityShoppingBagBinding(layout, actionBar)
    }

    override fun getLayoutId() : Int{
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(bindingLazy.root)
        bindingLazy.actionBarBackButton.cardView.visibility = VISIBLE
        val actionBarBinding = bindingLazy.actionBarBackButton
        actionBarBinding.backButton.setOnClickListener { finish() }
        // finishAndRemoveTask also removes the task from recents, while the back button only
        // finishes this activity.
        bindingLazy.actionBarBackButton.toolbarIcons.actionBar.setOnClickListener {
            finishAndRemoveTask()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent calls return the newest intent instead of the one that first launched
        // the activity.
        setIntent(intent)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

/*
 * Shows the shopping bag inside a lazily built binding. onCreate sets the view and shows the
 * action bar card. It wires the back button to finish this activity and the toolbar icons to
 * finishAndRemoveTask, which also ends the whole task.
 */
package de.alrolia.shop.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View.VISIBLE
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import de.alrolia.shop.R
import de.alrolia.shop.presenter.PlaceholderPresenter
import app.ui.binding.ActionBarBinding
import app.ui.binding.ActivityShoppingBagBinding
import app.home.view.UserDataView

class ShoppingBagActivity :
    ShoppingBagActivityBase<PlaceholderPresenter, UserDataView>() {

    /**
     * Built on first access in onCreate; the action bar binding is bound from the view found under
     * R.id.actionBarBackButton, and its absence throws.
     */
    val bindingLazy by lazy {
        val view = layoutInflater.inflate(R.layout.activity_shopping_bag, null, false)
        val actionBarView = ViewBindings.findChildViewById<android.view.View>(view, R.id.actionBarBackButton)
        if (actionBarView == null) {
            val resourceName = view.resources.getResourceName(R.id.actionBarBackButton)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val actionBar = ActionBarBinding.bind(actionBarView)
        val layout = view as RelativeLayout
        ActivityShoppingBagBinding(layout, actionBar)
    }

    /**
     * Returns 0; the content view comes from setContentView in onCreate instead.
     */
    override val contentLayoutId: Int get() {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(bindingLazy.root)
        bindingLazy.actionBar.cardRoot.visibility = VISIBLE
        val actionBarBinding = bindingLazy.actionBar
        actionBarBinding.backButton.setOnClickListener { finish() }
        bindingLazy.actionBar.toolbarIcons.root.setOnClickListener {
            finishAndRemoveTask()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

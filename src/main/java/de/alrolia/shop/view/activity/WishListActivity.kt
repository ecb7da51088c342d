/*
 * Shows the wish list as a screen of its own: onCreate inflates the layout, binds the back bar
 * found inside it, and gives the container to a WishListFragment. User data pushed to this view is
 * ignored.
 */
package de.alrolia.shop.view.activity

import android.os.Bundle
import android.view.View.VISIBLE
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import app.home.view.UserDataView
import app.ui.binding.ActionBarBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.response.cart.UserData
import de.alrolia.shop.presenter.PlainPresenter
import de.alrolia.shop.view.fragment.WishListFragment

/**
 * The wish list on a screen of its own (opened from the shopping bag): a back bar over the
 * WishListFragment.
 */
class WishListActivity : WishListActivityBase<PlainPresenter, UserDataView>(), UserDataView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_wish_list, null, false) as RelativeLayout
        // A null lookup means the layout lacks the back button; throwing here names the missing id
        // rather than failing later in bind.
        val actionBarView = ViewBindings.findChildViewById<android.view.View>(view, R.id.actionBarBackButton)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.actionBarBackButton)
            )
        setContentView(view)
        val actionBar = ActionBarBinding.bind(actionBarView)
        actionBar.cardRoot.visibility = VISIBLE
        actionBar.backButton.setOnClickListener { finish() }
        // A recreated activity gets its fragment back from the fragment manager, so adding another
        // would stack a second list.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, WishListFragment())
                .commit()
        }
    }

    override fun showUserData(userData: UserData) {
        // method intentionally left blank
    }
}

/*
 * Hosts the seller-account area. onCreate inflates the layout, checks for the action bar and the
 * navigation host, styles the action bar and installs a back callback. Back either closes the
 * activity outright, when it was opened with one of four extras set, or walks up the navigation
 * graph and closes only at the start destination.
 */
package de.alrolia.shop.view.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.viewbinding.ViewBindings
import androidx.navigation.Navigation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import de.alrolia.shop.R
import app.shop.ui.AppHelpers.Companion.applyLocale
import app.ui.binding.ActionBarBinding
import app.ui.binding.ActivitySecondHandBinding

class SecondHandActivity : SecondHandActivityBase() {
    lateinit var binding: ActivitySecondHandBinding

    /**
     * Every context this activity uses is derived from the base passed through applyLocale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(applyLocale(newBase))
    }

    /**
     * Requires onCreate to have assigned binding first.
     */
    fun hideActionBarCard() {
        binding.actionBar.cardRoot.visibility = GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_second_hand, null, false)
        // Starts at the action bar id and switches to nav_host_fragment only once the action bar
        // is found, so the exception names whichever view is missing first.
        var missingId = R.id.my_seller_top_action_bar
        val actionBarView = ViewBindings.findChildViewById<View>(view, R.id.my_seller_top_action_bar)
        if (actionBarView != null) {
            val actionBar = ActionBarBinding.bind(actionBarView)
            if ((ViewBindings.findChildViewById<View>(view, R.id.nav_host_fragment) as FragmentContainerView?) != null) {
                binding = ActivitySecondHandBinding(view as ConstraintLayout, actionBar)

                setContentView(binding.root)
                // Pans the window instead of resizing it when the keyboard opens.
                window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                )
                binding.actionBar.cardBackground.visibility = INVISIBLE
                binding.actionBar.titleText.text = getString(R.string.my_seller_account)
                binding.actionBar.titleText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                // Routed through the dispatcher, so the action-bar back arrow reaches the callback
                // added below, just like system back.
                binding.actionBar.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

                // An enabled callback added here runs before the default back handling, so every
                // back press goes through this block.
                onBackPressedDispatcher.addCallback {
                    // When any of these four extras is true, back finishes the activity without
                    // consulting the navigation graph; an absent extra reads as false.
                    if(intent?.getBooleanExtra("OPEN_CREATE_ACCOUNT_TAG", false)==true){
                        finish()
                        return@addCallback
                    }
                    if(intent?.getBooleanExtra("OPEN_MY_SALES", false)==true){
                        finish()
                        return@addCallback
                    }
                    if(intent?.getBooleanExtra("OPEN_SELL_A_PRODUCT", false)==true){
                        finish()
                        return@addCallback
                    }
                    if(intent?.getBooleanExtra("OPEN_MY_ORDERS", false)==true){
                        finish()
                        return@addCallback
                    }
                    val navController = Navigation.findNavController(this@SecondHandActivity, R.id.nav_host_fragment)

                    if (!navController.navigateUp()) {
                        finish() // Close the activity if the start destination is reached
                    }
                }
                return
            }
            missingId = R.id.nav_host_fragment
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}

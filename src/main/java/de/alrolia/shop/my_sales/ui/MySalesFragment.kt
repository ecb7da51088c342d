/*
 * Shows the my-sales screen as a Compose view inside the second-hand activity and connects its
 * callbacks to navigation and to activity launches. The view model is scoped to the fragment, so
 * its state survives when the view is recreated. Orders are fetched on view creation only while
 * none have been retrieved, and user data is requested on every resume. The shopping bag callback
 * reads the guest flag from preferences.
 */
package de.alrolia.shop.my_sales.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import de.alrolia.shop.R
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.view.activity.LoginPopupActivity
import de.alrolia.shop.view.activity.SecondHandActivity
import de.alrolia.shop.view.activity.ShoppingBagActivity

class MySalesFragment : BaseMySalesFragment() {

    private val viewModel: MySalesViewModel by viewModels()
    /**
     * Nothing in this class assigns it, so it must be set before the shopping bag button is
     * pressed, or the lateinit access throws.
     */
    lateinit var sharedPreferences: AppPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as? SecondHandActivity)?.hideActionBarCard()

        // When the view is recreated and the view model already holds retrieved orders, this skips
        // the fetch. Loading, Idle and Error all start a new fetch.
        if (viewModel.uiState.value !is MySalesState.DataRetrieved) {
            viewModel.updateMySalesData()
        }

        return ComposeView(requireContext()).apply {
            setContent {
                MySalesMainView(
                    viewModel = viewModel,
                    onBackPressed = {
                        (activity as SecondHandActivity).onBackPressedDispatcher.onBackPressed()
                    },
                    onSellNowPressed = {
                        this@MySalesFragment.findNavController().navigate(
                            ActionMySalesFragmentToSellProductSecondHandScreen(
                                shouldFinishActivity = false
                            )
                        )
                    },
                    onShoppingBagPressed = {
                        // Guests are asked to log in before they can open the shopping bag
                        if (sharedPreferences.isGuest()) {
                            // The login popup gets the message through the extra key "text".
                            val message = getString(R.string.login_popup_general_message)
                            startActivity(
                                Intent(activity, LoginPopupActivity::class.java).apply {
                                    putExtras(
                                        Bundle().apply {
                                            putString("text", message)
                                        }
                                    )
                                }
                            )
                        } else {
                            startActivity(
                                Intent(
                                    activity,
                                    ShoppingBagActivity::class.java
                                )
                            )
                        }
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, including the first one after onCreateView.
        viewModel.getUserData()
    }
}

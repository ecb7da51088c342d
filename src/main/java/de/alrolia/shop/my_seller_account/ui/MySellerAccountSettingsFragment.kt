/*
 * Shows the seller account screen as a Compose view and routes its clicks to navigation
 * destinations, other activities and a stored preference. On creation it asks the screen's view
 * model to load data and hides the host activity's action bar card. On the first creation only, it
 * navigates for each true OPEN_* extra of the host intent. The Compose content collects the view
 * model's ui state and passes it, with the activity-scoped shared view model and the click
 * callbacks, to MySellerAccountView. Data is loaded in onCreateView and again in every onResume.
 */
package de.alrolia.shop.my_seller_account.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import de.alrolia.shop.R
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.view.activity.LoginPopupActivity
import de.alrolia.shop.view.activity.SecondHandActivity
import de.alrolia.shop.view.activity.ShoppingBagActivity

class MySellerAccountSettingsFragment : BaseMySellerAccountSettingsFragment() {

    /**
     * Read only by the cart icon and switch callbacks; using either before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: AppPreferences

    /**
     * Scoped to this fragment, so its state lasts as long as this fragment and is not shared with
     * sibling screens.
     */
    private val sellerAccountViewModel: MySellerAccountSettingsViewModel by viewModels()

    /** Set once this fragment has followed the intent's OPEN_* extras. */
    private var extrasFollowed = false

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it gets the
     * same instance.
     */
    private val sharedViewModel: MySellerAccountSharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        sellerAccountViewModel.loadScreenData()
        (activity as? SecondHandActivity)?.hideActionBarCard()
        // Each flag is checked on its own, so several true extras navigate one after another. They
        // are followed on the first onCreateView only, so a return to this screen stays here, also
        // after a rotation (a view recreated from saved state).
        if (!extrasFollowed && savedInstanceState == null) {
        if ((activity as? SecondHandActivity)?.intent?.getBooleanExtra("OPEN_CREATE_ACCOUNT_TAG", false) == true) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_mySellerAccountFragment_to_modifyMySellerAccountFragment))
        }
        if ((activity as? SecondHandActivity)?.intent?.getBooleanExtra("OPEN_SELL_A_PRODUCT", false) == true) {
            // Passes false, the same shouldFinishActivity value the empty-shop button uses below.
            findNavController().navigate(ActionMySellerAccountFragmentToSellProductSecondHandScreen(false))
        }
        if ((activity as? SecondHandActivity)?.intent?.getBooleanExtra("OPEN_MY_ORDERS", false) == true) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_mySellerAccountFragment_to_myOrdersListingPageFragment))
        }
        if ((activity as? SecondHandActivity)?.intent?.getBooleanExtra("OPEN_MY_SALES", false) == true) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_mySellerAccountFragment_to_mySalesFragment))
        }
        }
        // Set even when the check above was skipped, so this instance never follows the extras
        // when its view is rebuilt, for example on returning from a destination it navigated to.
        extrasFollowed = true

        return ComposeView(requireContext()).apply {
            setContent {
                // The safe cast gives null for any state other than DataRetrieve, and the single
                // else branch then shows a DataRetrieve with an empty list, so a loading or other
                // state renders as an empty screen.
                when (val state = sellerAccountViewModel.uiState.collectAsState().value as? SellerAccountState.DataRetrieve) {
                    else -> {
                        MySellerAccountView(
                            state = state ?: SellerAccountState.DataRetrieve(emptyList()),
                            sharedViewModel = sharedViewModel,
                            onNavigationButtonClick = {
                                (activity as SecondHandActivity).onBackPressedDispatcher.onBackPressed()
                            },
                            onCartIconClick = {
                                if (!sharedPreferences.isLoggedIn()) {
                                    // A logged-out user gets the login popup, with the general
                                    // login message passed under the "text" key, instead of the
                                    // bag.
                                    val mainI = Intent(activity, LoginPopupActivity::class.java)
                                    val msg = getString(R.string.login_popup_general_message)
                                    val bun = Bundle()
                                    bun.putString("text", msg)
                                    mainI.putExtras(bun)
                                    startActivity(mainI)
                                } else {
                                    // Only reached when isLoggedIn() is true.
                                    val intent = Intent(activity, ShoppingBagActivity::class.java)
                                    startActivity(intent)
                                }
                            },
                            onEmptyShopButtonClicked = { findNavController().navigate(directions = ActionMySellerAccountFragmentToSellProductSecondHandScreen(shouldFinishActivity = false)) },
                            onSwitchChange = { isChecked -> sharedPreferences.sharedPreferences.saveBoolean("shouldDisplayHolidayBanner", isChecked) },
                        ) { item ->
                            return@MySellerAccountView when (item.id) {
                                // Each item id leads to exactly one destination; the products list
                                // is opened with wasProductEdited set to false.
                                SellerAccountItemId.MY_PRODUCTS -> {
                                    findNavController().navigate(directions = ActionMySellerAccountFragmentToMyProductsFragment(wasProductEdited = false))
                                }

                                // Same destination as the OPEN_MY_SALES extra above.
                                SellerAccountItemId.MY_SALES -> {
                                    findNavController().navigate(directions = ActionOnlyNavDirections(R.id.action_mySellerAccountFragment_to_mySalesFragment))
                                }

                                SellerAccountItemId.PAYMENTS -> findNavController().navigate(directions = ActionOnlyNavDirections(R.id.action_mySellerAccountFragment_to_payments))
                                // Same destination as the OPEN_CREATE_ACCOUNT_TAG extra, so
                                // creating and editing the seller profile share one screen.
                                SellerAccountItemId.SELLER_PROFILE -> findNavController().navigate(directions = ActionOnlyNavDirections(R.id.action_mySellerAccountFragment_to_modifyMySellerAccountFragment))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads after any return to this screen, so changes made on pushed destinations show up
        // here.
        sellerAccountViewModel.loadScreenData()
    }
}

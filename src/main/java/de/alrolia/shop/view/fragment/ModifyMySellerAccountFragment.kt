/*
 * Hosts the Compose screen for editing the seller account inside the second-hand activity. Before
 * building the view, it hides the activity's action bar card, sets the account type on its view
 * model from the launching intent and starts loading user data. The screen then renders from the
 * view model's UI state. Its callbacks route back presses, completion and link clicks to
 * navigation.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.alrolia.shop.view.navigator.ActivityStarter
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import de.alrolia.shop.legal_page.LegalPageActivity
import de.alrolia.shop.my_seller_account.ui.MySellerAccountSharedViewModel
import de.alrolia.shop.view.activity.SecondHandActivity
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.view.ui.second_hand.screen.my_seller_account.ModifyMySellerAccountScreen
import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel

class ModifyMySellerAccountFragment : HiltModifySellerAccountBaseFragment() {

    val viewModel: ModifyMySellerAccountViewModel by viewModels()
    /**
     * Scoped to the activity, so the snackbar flag set on back press is visible to other fragments
     * of the same activity.
     */
    val sharedViewModel: MySellerAccountSharedViewModel by activityViewModels()
    /**
     * Must be assigned before any link callback runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: AlroliaActivityNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as? SecondHandActivity)?.hideActionBarCard()

        // If the host is not a SecondHandActivity, isPrivateAccount keeps its default; a true
        // extra gives false, and a missing extra gives true.
        activity?.let {
            (it as? SecondHandActivity)?.intent?.let { intent ->
                val isBusinessAccount = intent.getBooleanExtra("OPEN_CREATE_ACCOUNT_TAG", false)
                viewModel.isPrivateAccount = !isBusinessAccount
            }
        }

        // Runs on every onCreateView, so a recreated view reloads the user data.
        viewModel.loadUserData()

        return ComposeView(requireContext()).apply {
            setContent {
                // Collected only while the lifecycle is at least STARTED; each emission recomposes
                // the screen.
                val state by viewModel.uiState.collectAsStateWithLifecycle()

                ModifyMySellerAccountScreen(
                    viewModel,
                    state,
                    onBackPressed = {
                        sharedViewModel.showSnackbar = viewModel.getDialogState()
                        (activity as SecondHandActivity).onBackPressedDispatcher.onBackPressed()
                    },
                    onButtonActionCompleted = { openPublicProfile ->
                        if (openPublicProfile) {
                            // True opens the sell-product destination; false finishes the whole
                            // host activity.
                            this.findNavController().navigate(ActionModifyAccountToSellProduct(true))
                        } else {
                            (activity as SecondHandActivity).finish()
                        }
                    },
                    onLinkClicked = { linkToOpen ->
                        navigator.openHtmlPage(requireActivity(), linkToOpen, false)
                    },
                    onPrivacyPoliceClicked = {
                        // Fails if the navigator has not been injected yet.
                        navigator
                        ActivityStarter.start(requireActivity(), LegalPageActivity::class.java, true)
                    },
                )
            }
        }
    }
}

/*
 * Shows the payments screen by returning a ComposeView that hosts PaymentsScreen, with the
 * navigator and preferences supplied through Hilt injection. Loading of payment data is started on
 * the view model before the view is built. Back presses are forwarded to the activity, and
 * withdraw opens an external payout page in the browser.
 */
package de.alrolia.shop.payments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import javax.inject.Inject

@AndroidEntryPoint
class PaymentsFragment : BasePaymentsFragment() {

    @Inject
    lateinit var alroliaActivityNavigator: AlroliaActivityNavigator

    @Inject
    lateinit var sharedPreferences: AppPreferences
    private val viewModel: PaymentsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This runs on every view creation, so coming back to the fragment from the back stack
        // asks the view model for the data again.
        viewModel.setupPaymentsData()
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            PaymentsScreen(
                onBackPressed = { activity?.onBackPressed() },
                onWithdrawClicked = {
                    alroliaActivityNavigator.openUrlInBrowser(
                        activity,
                        if (sharedPreferences.isProductionApi()) "https://pay.hyperwallet.com/" else "https://pay.uat.hyperwallet.com/"
                    )
                },
                viewModel = viewModel,
                navController = findNavController()
            )
        }
        return composeView
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Builds the Compose preview screen for a second-hand listing. Before anything is composed, it
 * reads the navigation arguments and passes the product, shipping option and preview flag to the
 * view model. It then renders PreviewScreen with callbacks that open the terms, imprint and
 * privacy pages through the injected navigator, or open the consent settings layer. The injected
 * fields are read only inside these click callbacks.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import de.alrolia.shop.R
import de.alrolia.shop.legal_page.LegalPageActivity
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase
import de.alrolia.shop.view.activity.HtmlSitesActivity
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.view.ui.second_hand.screen.PreviewScreen
import de.alrolia.shop.view.viewmodel.SHPreviewScreenViewModel
import javax.inject.Inject
import app.locale.LocalizedSettings

class SHPagePreviewFragment : HiltFragment() {
    @Inject
    lateinit var navigator: AlroliaActivityNavigator

    @Inject
    lateinit var showUsercentricsBannerUseCase: ShowUsercentricsBannerUseCase

    @Inject
    lateinit var languageResourcesProvider: LocalizedSettings

    /**
     * Scoped to this fragment through viewModels, so the loaded user data is held outside the view
     * and outlives a recreated ComposeView.
     */
    private val previewViewModel by viewModels<SHPreviewScreenViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If arguments is null, loadUserData is not called, and PreviewScreen renders whatever
        // state the view model holds at that point.
        arguments?.let {
            // Turns the argument bundle into typed fields, so the three values below are passed in
            // the order loadUserData declares.
            val previewFragmentArgs = SHPagePreviewFragmentArgs.fromBundle(it)
            previewViewModel.loadUserData(
                previewFragmentArgs.productModel,
                previewFragmentArgs.selectedShippingOption,
                previewFragmentArgs.isPreview
            )
        }

        // requireContext throws if the fragment is not attached, which cannot happen while
        // onCreateView runs.
        return ComposeView(requireContext()).apply {
            setContent {
                // Each callback runs on click, not during composition, so values such as
                // imprintUrl and isGerman are read when the user taps.
                PreviewScreen(
                    navController = findNavController(),
                    agbClicked = {
                        navigator.openActivity(
                            requireActivity(),
                            HtmlSitesActivity::class.java,
                            HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_agb),
                            true
                        )
                    },
                    imprintClicked = {
                        navigator.openActivity(
                            requireActivity(),
                            HtmlSitesActivity::class.java,
                            HtmlSitesActivity.UrlArguments.createDeepLinkArgs(
                                languageResourcesProvider.imprintUrl, false, false
                            ),
                            true
                        )
                    },
                    privacyPoliceClicked = {
                        run {
                            // German locales open LegalPageActivity with no URL arguments; every
                            // other locale falls back to the data-protection menu entry in
                            // HtmlSitesActivity.
                            if (languageResourcesProvider.isGerman()) {
                                navigator.openActivity(
                                    requireActivity(),
                                    LegalPageActivity::class.java,
                                    true
                                )
                            } else {
                                // Same menu-item form as the terms link, but with the
                                // data-protection id.
                                navigator.openActivity(
                                    requireActivity(),
                                    HtmlSitesActivity::class.java,
                                    HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_data_protection),
                                    true
                                )
                            }
                        }
                    },
                    privacySettingsClicked = {
                        showUsercentricsBannerUseCase.showSecondLayer( context )
                    }
                )
            }
        }
    }
}

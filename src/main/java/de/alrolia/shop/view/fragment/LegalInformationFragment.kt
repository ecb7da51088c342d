/*
 * Shows the legal-information screen as Compose content. Back presses from both the system and the
 * screen navigate up the navigation graph. Link presses are routed by language: with German
 * settings, a link containing "newsletter" opens LegalPageActivity with an extra asking it to
 * scroll to the newsletter section. Every other link is opened as an HTML page through the
 * injected navigator. The screen also receives the aaid value read from the injected preferences.
 */
package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import de.alrolia.shop.view.navigator.ActivityStarter
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.alrolia.shop.legal_page.LegalPageActivity
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.view.ui.LegalInformationScreen
import javax.inject.Inject
import app.locale.LocalizedSettings

@AndroidEntryPoint
class LegalInformationFragment : HiltLegalInformationBaseFragment() {

    @Inject
    lateinit var navigator: AlroliaActivityNavigator

    @Inject
    lateinit var sharedPreferences: AppPreferences

    @Inject
    lateinit var languageResourcesProvider: LocalizedSettings

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The callback is tied to this fragment's view lifecycle, so system back navigates up only
        // while the fragment's view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            this@LegalInformationFragment.findNavController().navigateUp()
        }
        // Both back paths end in navigateUp. The system callback finds the controller from the
        // fragment, and the screen's onBackPressed finds it from the ComposeView itself.
        return ComposeView(requireContext()).apply {
            setContent {
                LegalInformationScreen(
                    onBackPressed = {
                        this@apply.findNavController().navigateUp()
                    }, onLinkPressed = {
                        if (languageResourcesProvider.isGerman() && it.contains("newsletter")) {
                            // Fails if the navigator was never injected
                            navigator
                            val bundle = Bundle().apply {
                                // Because the check uses contains, any link with "newsletter"
                                // anywhere in it goes to this page on German settings instead of
                                // its own target.
                                putString("SCROLL_TO", "Newsletter")
                            }
                            ActivityStarter.start(requireActivity(), LegalPageActivity::class.java, bundle, true)
                        } else {
                            navigator.openHtmlPage(requireActivity(), it, false)
                        }
                    },
                    aaid = sharedPreferences.getAaid()
                )
            }
        }
    }
}

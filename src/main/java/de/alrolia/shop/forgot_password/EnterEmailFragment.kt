/*
 * Lets the user request a password reset email. When the request succeeds, it moves to the sent
 * screen and records a password-forgotten tracking event. The binding receives the shared
 * activity-scoped view model under two variables, and the view model's reset result drives both
 * the navigation and the tracking. A failed result only shows a retry toast. Tracking data is read
 * from TrackingEventFactory and its stored preferences at the moment the result arrives, not when
 * the screen opens.
 */
package de.alrolia.shop.forgot_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui.binding.ChangePasswordBinding3
import de.alrolia.shop.R
import de.alrolia.shop.common.hideKeyboard as hideFragmentKeyboard
import de.alrolia.shop.filters.view.FilterClickListener
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.events.AccountPasswordForgottenEvent
import de.alrolia.shop.model.tracking.events.Platform
import de.alrolia.shop.model.tracking.model.Consents
import java.util.Locale
import android.support.v4.media.a_2
import java.util.UUID

class EnterEmailFragment : BaseEnterEmailFragment() {

    private lateinit var binding: ChangePasswordBinding3
    private val viewModel: ForgotPasswordViewModel by activityViewModels()
    /**
     * Created once per fragment instance, so every event from this screen carries the same page
     * view id. This holds even after the view is recreated or a second request succeeds.
     */
    private val pageViewId = UUID.randomUUID().toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChangePasswordBinding3.inflate(layoutInflater, container)
        binding.setErrorMessage(viewModel.emailLiveData)
        binding.setViewModel(viewModel)
        binding.setChangePasswordViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.root.setOnClickListener(FilterClickListener(this, 1))

        // The keyboard is hidden on every result, before either branch runs.
        viewModel.resetPasswordEvent.observe(viewLifecycleOwner) { success ->
            hideFragmentKeyboard()
            when (success) {
                true -> {
                    // Navigation is requested before the event is built. The action must exist in
                    // the graph of this fragment's NavController, or navigate throws and no event
                    // is tracked.
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_enterEmailFragment_to_emailSentFragment))

                    // The country code is the name of the stored language in upper case, so a name
                    // of de gives DE.
                    val country = TrackingEventFactory.getSharedPreferences().getLanguage().name.uppercase(Locale.getDefault())
                    val language = TrackingEventFactory.languageResourcesProvider.language
                    val visitorId = TrackingEventFactory.getSharedPreferences().getShopVisitorId()
                    val eventId = UUID.randomUUID().toString()
                    // Empty breadcrumbs are not sent
                    val breadcrumbs = TrackingEventFactory.breadcrumbs.filter { it.isNotEmpty() }
                    val platform: Platform = TrackingEventFactory.getPlatform()
                    // Segments are only sent when there are any
                    val segments = if (TrackingEventFactory.getSharedPreferences().getTestGroupSet().isEmpty()) {
                        null
                    } else {
                        TrackingEventFactory.getSharedPreferences().getTestGroupSet().toList()
                    }
                    val consents: Consents = TrackingEventFactory.buildConsents()
                    val customerId = TrackingEventFactory.currentScreen
                    val event = AccountPasswordForgottenEvent(
                        shopSessionId = TrackingEventFactory.sessionId,
                        countryCode = country,
                        shopClientId = TrackingEventFactory.buildSourceId(),
                        shopVisitorId = visitorId,
                        occurredAt = a_2.a(),
                        newPageView = true,
                        pageViewId = pageViewId,
                        pageVariantIds = segments,
                        breadcrumbs = breadcrumbs,
                        platform = platform,
                        customerId = customerId,
                        consents = consents,
                    )
                    viewModel.analytics.track(event)
                }
                false -> Toast.makeText(
                    context,
                    getString(R.string.change_password_try_again),
                    Toast.LENGTH_SHORT,
                )
                    .show()
            }
        }
        return binding.root
    }

    companion object {
        const val requestCode = 0
    }
}

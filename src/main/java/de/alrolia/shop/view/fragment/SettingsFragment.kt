/*
 * Runs the settings screen: it binds the layout, sets initial visibility and text from language,
 * remote config and preferences, and routes clicks by view id, mostly through
 * onSettingsItemClicked, to the navigator, the presenter, tracking or preference writes.
 * onViewCreated must run first, because it sets every click listener and the first notification
 * switch state. onResume refreshes that switch again on low-RAM devices. The preference flag
 * "hasBeenAskedAgainForNotification" is shared between the permission callback and later
 * permission requests, while showLoading and hideLoading swap the seller account entry and the
 * sell layout.
 */
package de.alrolia.shop.view.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import de.alrolia.shop.R
import de.alrolia.shop.databinding.FragmentSettingsBinding
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.model.preferences.saveString
import de.alrolia.shop.model.preferences.saveStringSync
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.model.tracking.model.QueryItem
import de.alrolia.shop.model.utils.isLowRamDevice
import de.alrolia.shop.presenter.SettingsPresenter
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.HtmlSitesActivity
import de.alrolia.shop.view.dialog.LogoutDialogFragment
import app.locale.LocalizedSettings
import utils.Language
import utils.RemoteConfigHelper
import utils.UrlKey
import app.home.view.SettingsView
import java.util.UUID
import javax.inject.Inject

class SettingsFragment : HiltSnackbarFragmentBase<SettingsPresenter, SettingsView>(), SettingsView {

    /**
     * Reading any of these lateinit fields before injection has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var firebaseRemoteConfigUtil: RemoteConfigHelper

    @Inject
    lateinit var languageResourcesProvider: LocalizedSettings

    @Inject
    lateinit var trackingService: TrackingService

    @Inject
    lateinit var showUsercentricsBannerUseCase: ShowUsercentricsBannerUseCase

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * fragment is constructed, which is before it is started, as the Activity Result API requires.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            if (isGranted) {
                // If the fragment is detached or the presenter is null, a granted permission is
                // not passed on to the presenter.
                activity?.let {
                    presenter?.updateNotificationSetting(it)
                }
            } else {
                // Permission was denied again: send the user to the app's system settings
                if (preferences.sharedPreferences.getBoolean("hasBeenAskedAgainForNotification", false)) {
                    // The flag is read before it is written below, so the first denial only
                    // records it, and the second and later denials open this app's system details
                    // page.
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The "package" scheme with this app's package name makes the settings
                        // screen show this app's own details.
                        data = Uri.fromParts("package", requireContext().packageName, null)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(this)
                    }
                }
            }
            // The flag is written after every result, granted or denied, so from then on any
            // denial redirects to system settings.
            preferences.sharedPreferences.saveBoolean("hasBeenAskedAgainForNotification", true)
        }

    /**
     * Shows the seller account entry and hides the sell layout; hideLoading reverses both.
     */
    override fun showLoading() {
        binding.secondHandMySellerAccount.visibility = View.VISIBLE
        binding.settingsSellYourStuffLayout.visibility = View.GONE
    }

    /**
     * With a null root, layout params declared on the layout's root element are not applied at
     * inflation.
     */
    override fun createBinding() = FragmentSettingsBinding.inflate(
        layoutInflater,
        null,
        false,
    )

    override fun initViews() {}

    /**
     * source is a view id, passed unchanged to createMenuItemArgs.
     */
    override fun openHtmlSite(source: Int) {
        navigator.openHtmlSitesActivity(requireActivity(), HtmlSitesActivity.UrlArguments.createMenuItemArgs(source))
    }

    override fun showLogoutDialog() {
        val dialogFragment = LogoutDialogFragment()
        dialogFragment.arguments = Bundle()
        // The dialog is not shown when there is no host activity or it is finishing or destroyed,
        // so nothing appears in those states.
        if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            dialogFragment.show(parentFragmentManager, "logoutFragment")
        }
    }

    /**
     * The cast throws if viewBinding is null or is another binding type, so read this only while
     * the base class holds this fragment's binding.
     */
    val binding: FragmentSettingsBinding
        get() = viewBinding as FragmentSettingsBinding

    /**
     * The branches for imprint, notification, API, rating, refer-friend and returns act whether or
     * not the user is logged in. Every other id falls to the last branch, which does something
     * only for a logged-in user.
     */
    fun onSettingsItemClicked(view: View) {
        when (view.id) {
            R.id.extended_impressum -> navigator.openHtmlSitesActivity(
                requireActivity(),
                HtmlSitesActivity.UrlArguments.createDeepLinkArgs(languageResourcesProvider.imprintUrl, false, false),
            )
            R.id.layoutNotification -> {
                // Android 13 and later need the POST_NOTIFICATIONS runtime permission, and the
                // launcher callback updates the setting. Older versions have no such permission,
                // so the presenter is called directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    activity?.let {
                        presenter?.updateNotificationSetting(it)
                    }
                }
            }

            R.id.textViewApi -> {
                // Inverts the stored value; for example, if the current value is production, false
                // is written. commit() writes synchronously, so the user data reload below already
                // sees the new API.
                val isProductionApi = !preferences.isProductionApi()
                preferences.apiPreferences.edit().putBoolean("isProductionApi", isProductionApi).commit()

                preferences.sharedPreferences.saveStringSync(
                    "tutorial_displayed_ids",
                    "",
                )

                // Clears the pending flag before reloading user data, so the reload starts with it
                // off.
                preferences.pendingFlag = false
                (requireActivity() as? HomePageActivity)?.loadUserData(true)
            }

            R.id.textViewRating -> navigator.openRatingActivity(requireActivity(), false)
            R.id.textViewReferFriend -> {
                // Falls back to a random UUID when the presenter or its pageViewId is null, so the
                // event always has a session id.
                val sessionId = presenter?.pageViewId ?: UUID.randomUUID().toString()
                val queryParams = setOf(QueryItem("source", "my_account"))
                trackingService.track(
                    TrackingEventFactory.createListingEvent(
                        queryParams,
                        sessionId,
                    ),
                )
                navigator.openHtmlPage(
                    requireActivity(),
                    languageResourcesProvider.getUrlByResourceId(R.id.textViewReferFriend),
                    false,
                )
            }

            // This is a case-sensitive substring test on the config string. For example, a value
            // of "pl,nl" with language "nl" opens the native returns screen.
            R.id.textViewReturns ->
                if (firebaseRemoteConfigUtil.remoteConfig.getString("andReturnsEnabledCountries")
                        .contains(languageResourcesProvider.language.name, false)
                ) {
                    navigator.openReturnsActivity(requireActivity(), false)
                } else {
                    // Any language not found in that config string gets this fixed web page
                    // instead.
                    navigator.openHtmlPage(
                        requireActivity(),
                        "https://shop.example/konto/zwroty/1/1",
                        false,
                    )
                }

            else -> {
                // Returns without action when the fragment has no activity.
                activity ?: return
                presenter?.let { presenter ->
                    val id = view.id
                    // For logged-out users these ids do nothing.
                    if (presenter.secondHandFeatureAccessManager.isLoggedIn()) {
                        when (id) {
                            R.id.textViewForgotPassword -> {
                                // A non-empty URL from the tracker opens in the browser; an empty
                                // one falls back to the html site for this view id.
                                val url = presenter.analyticsTracker.getUrlByResourceId(1)
                                if (url.isNotEmpty()) {
                                    presenter.view.openWebUrl(url)
                                } else {
                                    presenter.view.openHtmlSite(id)
                                }
                            }

                            R.id.textViewLogout -> {
                                // Logout clears the tutorial ids with saveString, whereas the API
                                // toggle uses saveStringSync, then resets pendingFlag before
                                // asking for confirmation.
                                presenter.sharedPreferences.sharedPreferences.saveString("tutorial_displayed_ids", "")
                                presenter.sharedPreferences.pendingFlag = false
                                presenter.view.showLogoutDialog()
                            }

                            // The wishlist goes to the host's pager page via showSecondLayer.
                            R.id.textViewWishlist -> presenter.view.showSecondLayer()

                            else -> presenter.view.openHtmlSite(id)
                        }
                    }
                }
            }
        }
    }

    /**
     * The flag drawable is drawn at the start (left) of the text, and the zeros leave the other
     * three positions empty.
     */
    override fun setCountryInfo(flag: Int, text: String?) {
        binding.textViewUser.setCompoundDrawablesWithIntrinsicBounds(
            flag,
            0,
            0,
            0,
        )

        binding.textViewUser.text = text
    }

    /**
     * flag is a drawable id drawn at the end (right) of the row. The content description is
     * "enabled" only for ic_switch_on; any other id gives "notEnabled".
     */
    fun updateNotificationSwitch(flag: Int) {
        binding.textViewNotification.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_notifications,
            0,
            flag,
            0,
        )
        binding.textViewNotification.contentDescription =
            if (flag == R.drawable.ic_switch_on) "enabled" else "notEnabled"
    }

    override fun showToast(resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    override fun openWebUrl(url: String) {
        navigator.openUrlInBrowser(activity, url)
    }

    override fun setNotificationSwitchState(switchImage: Int) {
        updateNotificationSwitch(switchImage)
    }

    /**
     * The session start time is reset on every resume. Only low-RAM devices re-read the stored
     * notification status here, and other devices keep the state set in onViewCreated or by the
     * presenter.
     */
    override fun onResume() {
        super.onResume()
        presenter?.setSessionStartTime()

        presenter?.let {
            if (requireContext().isLowRamDevice()) {
                val currentState = it.sharedPreferences.getNotificationStatus() == "enabled"
                it.view.setNotificationSwitchState(
                    if (currentState) R.drawable.ic_switch_on else R.drawable.ic_switch_off,
                )
            }
        }
    }

    override fun showNotificationPermissionDialog() {
        activity?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.enable_push_notifications)
                .setPositiveButton(
                    android.R.string.ok,
                ) { _, _ ->
                    navigator.openSettingsApp(it)
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                }.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.let { presenter ->
            if (presenter.secondHandFeatureAccessManager.isLoggedIn()) {
                // Language "nl" shows the Netherlands flag and "pl" shows the Poland flag, and
                // every other language shows the German flag. The text is the tracker's baseUrl,
                // and this is set only for logged-in users.
                presenter.view.setCountryInfo(
                    when (presenter.sharedPreferences.getLanguage().name) {
                        "nl" -> R.drawable.ic_flag_nethelands
                        "pl" -> R.drawable.ic_flag_poland
                        else -> R.drawable.ic_flag_germany
                    },
                    presenter.analyticsTracker.baseUrl,
                )
            }
        }

        // Vouchers are hidden for German and shown for every other language.
        if (languageResourcesProvider.isGerman()) {
            binding.textViewVouchers.visibility = View.GONE
        } else {
            binding.textViewVouchers.visibility = View.VISIBLE
        }

        // The wallet entry is visible only when the fallback lookup returns a non-empty URL; its
        // click handler below repeats the same lookup.
        binding.myWallet.visibility =
            if (languageResourcesProvider.urls.getUrlWithFallback(
                    languageResourcesProvider.language.name,
                    UrlKey.MY_WALLET,
                ).isNotEmpty()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Only demo users see the API switch, and its label names the API the next tap will switch
        // to.
        if (firebaseRemoteConfigUtil.isDemoUser()) {
            if (preferences.isProductionApi()) {
                binding.textViewApi.text = "Change to Staging API"
            } else {
                binding.textViewApi.text = "Change to Production API"
            }
        } else {
            binding.textViewApi.visibility = View.GONE
        }

        // The two fixed strings are formatted into the R.string.version template.
        binding.textViewVersionName.text =
            getString(R.string.version, "15.8.0", "393")

        binding.secondHandMySellerAccount.setOnClickListener {
            navigator.openHtmlPage(
                requireActivity(),
                languageResourcesProvider.getUrlByResourceId(R.id.second_hand_my_seller_account),
                false,
            )
        }

        // Only the status "enabled" counts as on; any other value, including an unset one, shows
        // the off switch.
        presenter?.let {
            val context = requireContext()
            updateNotificationSwitch(
                if (it.sharedPreferences.getNotificationStatus() == "enabled") {
                    R.drawable.ic_switch_on
                } else {
                    R.drawable.ic_switch_off
                },
            )
        }

        binding.settingsSellYourStuffButton.setOnClickListener {
            navigator.openSecondHand(requireActivity(), true)
        }

        binding.extendedDeleteAccount.setOnClickListener {
            // The delete-account click is handed to a FilterDispatchClickListener built with this
            // fragment and 4.
            de.alrolia.shop.filters.view.FilterDispatchClickListener(this, 4).onClick(it)
        }

        binding.extendedPrivacySettings.setOnClickListener {
            showUsercentricsBannerUseCase(requireActivity())
        }

        // One listener sends these rows to onSettingsItemClicked, which chooses the action by view
        // id.
        val openWebViewOnClickListener = View.OnClickListener { onSettingsItemClicked(it) }

        binding.extendedDataProtection.setOnClickListener {
            openHtmlSite(it.id)
        }

        // Returns are shown when the remote flag is true, the language is German, or the language
        // is Dutch; otherwise the row is hidden.
        if (firebaseRemoteConfigUtil.remoteConfig.getBoolean("and_shouldDisplayPLReturns") ||
            languageResourcesProvider.isGerman() ||
            languageResourcesProvider.language == Language.nl
        ) {
            binding.textViewReturns.visibility = View.VISIBLE
        } else {
            binding.textViewReturns.visibility = View.GONE
        }

        // Rows such as my orders, my data and newsletter have no dedicated branch, so for
        // logged-in users they reach openHtmlSite with their own id.
        binding.textViewMyOrders.setOnClickListener(openWebViewOnClickListener)
        binding.textViewVouchers.setOnClickListener(openWebViewOnClickListener)
        binding.textViewReturns.setOnClickListener(openWebViewOnClickListener)
        binding.textViewMyData.setOnClickListener(openWebViewOnClickListener)
        binding.textViewNewsLetter.setOnClickListener(openWebViewOnClickListener)
        binding.textViewChangePassword.setOnClickListener(openWebViewOnClickListener)
        binding.extendedAgb.setOnClickListener(openWebViewOnClickListener)
        binding.layoutNotification.setOnClickListener(openWebViewOnClickListener)
        binding.extendedFaq.setOnClickListener(openWebViewOnClickListener)
        binding.extendedContact.setOnClickListener(openWebViewOnClickListener)
        binding.extendedImpressum.setOnClickListener(openWebViewOnClickListener)
        binding.textViewLogout.setOnClickListener(openWebViewOnClickListener)
        binding.textViewReferFriend.setOnClickListener(openWebViewOnClickListener)
        binding.textViewApi.setOnClickListener(openWebViewOnClickListener)
        binding.textViewRating.setOnClickListener(openWebViewOnClickListener)
        binding.textViewWishlist.setOnClickListener(openWebViewOnClickListener)

        // isClicked is captured by the listener and lets it ignore taps for 500 ms after one is
        // handled. For example, taps at 0 and 200 ms open the wallet once, and a tap at 600 ms
        // opens it again.
        var isClicked = false
        binding.myWallet.setOnClickListener {
            if (isClicked) return@setOnClickListener
            isClicked = true
            openWebUrl(
                languageResourcesProvider.urls.getUrlWithFallback(
                    languageResourcesProvider.language.name,
                    UrlKey.MY_WALLET,
                ),
            )
            it.postDelayed(
                { isClicked = false },
                500,
            )
        }

        binding.familyStarProgram.setOnClickListener {
            openHtmlSite(it.id)
        }
        binding.giftcards.setOnClickListener {
            openHtmlSite(it.id)
        }
    }

    /**
     * The cast throws if the host is not a HomePageActivity. The pager scrolls smoothly to index
     * 2.
     */
    override fun showSecondLayer() {
        (activity as HomePageActivity).binding.viewPager.setCurrentItem(2, true)
    }

    /**
     * Hides the seller account entry and shows the sell layout, the reverse of showLoading.
     */
    override fun hideLoading() {
        binding.secondHandMySellerAccount.visibility = View.GONE
        binding.settingsSellYourStuffLayout.visibility = View.VISIBLE
    }
}

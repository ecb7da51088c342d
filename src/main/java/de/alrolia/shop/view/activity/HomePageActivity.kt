/*
 * Runs the shop's main screen: a ViewPager of top-level pages that cannot be swiped and is driven
 * by a bottom navigation bar, plus a toolbar logo, a search button and a poster overlay that shows
 * either one campaign or a set of brands. onCreate uses the extras read by handleExtras, picks the
 * header logo from remote config and a date window, wires the pager and navigation, and runs
 * one-off prompts and checks such as notification permission, registration tracking, onboarding
 * survey, in-app update and feedback dialog. The presenter fetches campaign and user data through
 * Rx subscriptions and calls back into the HomePageView methods here, such as showPosterCampaign,
 * showPosterBrands and showUserData. onResume repeats the update, notification-status and in-app
 * review checks each time the screen comes back. Fields such as defaultPage, posterShown and
 * brands carry state from those callbacks to the click handlers and the back handling.
 */
package de.alrolia.shop.view.activity

import adapter.HomePagerAdapter
import app.tracking.AdjustTracker as AdjustEventLogger
import app.tracking.AdjustEventCache as AdjustEvents
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.SharedElementCallback
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.review.ReviewManagerFactory
import app.home.view.HomePageView
import databinding.ContentMainBinding
import databinding.PosterBrandsLayoutBinding
import databinding.PosterLayoutBinding
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.R
import de.alrolia.shop.model.preferences.PreferencesStore as PersistentSharedPreferences
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.model.preferences.saveLong
import de.alrolia.shop.model.preferences.saveString
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.cart.UserData
import de.alrolia.shop.model.tracking.TrackingEventFactory as TrackingPropertiesProvider
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.model.utils.isNotificationsEnabled
import de.alrolia.shop.my_account.rating.RatingActivity
import de.alrolia.shop.onboarding_survey.ui.OnBoardingSurveyDialog
import de.alrolia.shop.presenter.HomePagePresenterImpl
import de.alrolia.shop.use_cases.ReviewConfig as GoogleInAppReviewUseCase
import de.alrolia.shop.use_cases.LoadSVGImageUseCase
import de.alrolia.shop.use_cases.RefreshUserIdUseCase
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase
import de.alrolia.shop.view.OnBoardingNewView
import de.alrolia.shop.view.dialog.FeedbackDialogFragment
import de.alrolia.shop.view.fragment.CampaignsFragment
import de.alrolia.shop.view.fragment.CampaignsHolderFragment
import de.alrolia.shop.view.fragment.ShoppingBagFragment
import de.alrolia.shop.view.fragment.WishListFragment
import de.alrolia.shop.view.search.SearchProductsActivity
import de.alrolia.shop.view.utils.HideBottomViewOnScrollBehavior
import de.alrolia.shop.view.wishlist.WishlistStorage
import reflection.Injector
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import timber.log.Timber
import utils.BackPressHandler
import utils.Language

/**
 * Serves as its own HomePageView, so the presenter's view calls land on this instance. It is also
 * the pager's page-change listener, the onboarding view's listener and the feedback dialog's
 * listener.
 */
@Suppress("LargeClass")
class HomePageActivity :
    BasePresenterActivity<HomePagePresenterImpl, HomePageView>(),
    HomePageView,
    ViewPager.OnPageChangeListener,
    OnBoardingNewView.Listener,
    FeedbackDialogFragment.FeedbackDialogFragmentListener {

    override fun getContext(): HomePageActivity
        = this

    /**
     * Assigned in onCreate. getCurrentFragment, onPageSelected, onActivityResult and
     * createFragmentTag index its fragments by pager position, so none of them may run before
     * onCreate has set it.
     */
    lateinit var viewPagerAdapter: HomePagerAdapter
    /**
     * Pager page requested by the caller. It is -1 when the extra is absent, and onCreate maps -1
     * to page 0. onNewIntent and onBackPressed overwrite it.
     */
    private var defaultPage = 0
    /**
     * Inner page of the wishlist holder. onCreate passes it to the adapter only when defaultPage
     * is the wishlist position; otherwise the adapter gets 0.
     */
    private var campaignPage = 0
    private var outletCategoryId: String? = null
    /**
     * True while the poster shows a campaign and false while it shows brands. removePosterClick
     * and discoverClick use it to choose which presenter call to make.
     */
    private var posterShown = false
    private var campaignTab: String? = null
    /**
     * When present, onCreate fetches this campaign for the poster. Both poster buttons also hand
     * it to the presenter.
     */
    private var posterCampaignId: String? = null
    private var posterCampaign: Campaign? = null
    /**
     * Brands currently on the poster. showPosterBrands appends to it, and either poster button
     * clears it after the presenter has been called.
     */
    private val brands = ArrayList<Brand>()

    /**
     * When true and a presenter exists, onCreate calls Adjust.gdprForgetMe for this device.
     */
    private var gdprOptOut = false

    /**
     * One shared instance. onPageSelected attaches it to the bottom navigation on pages that
     * should hide on scroll, and showBottomNavigation drives its animation.
     */
    private val bottomNavBehavior = HideBottomViewOnScrollBehavior<View>()
    /**
     * Captured once in onCreate. selectPage changes its behavior and assigns it back to the bottom
     * navigation.
     */
    private lateinit var bottomNavigationParams: CoordinatorLayout.LayoutParams
    /**
     * Created in onCreate. onResume and displayUpdateDialog query it for update info.
     */
    internal lateinit var appUpdateManager: AppUpdateManager
    lateinit var binding: ContentMainBinding
    private lateinit var posterLayoutBinding: PosterLayoutBinding
    private lateinit var posterBrandsLayoutBinding: PosterBrandsLayoutBinding

    /**
     * Invoked at the end of onCreate only while the "isUsercentricsResponseRegistered" preference
     * is false.
     */
    @Inject
    lateinit var showUsercentricsBannerUseCase: ShowUsercentricsBannerUseCase

    @Inject
    lateinit var loadSVGImageUseCase: LoadSVGImageUseCase

    @Inject
    lateinit var persistentSharedPreferences: PersistentSharedPreferences

    @Inject
    lateinit var googleInAppReviewUseCase: GoogleInAppReviewUseCase

    @Inject
    lateinit var trackingService: TrackingService

    @Inject
    lateinit var adjustEventLogger: AdjustEventLogger

    /**
     * onCreate collects its items flow and reloads the user data on each emission.
     */
    @Inject
    lateinit var wishlistStorage: WishlistStorage

    /**
     * Called first in onCreate, before any layout or tracking work.
     */
    @Inject
    lateinit var refreshUserIdUseCase: RefreshUserIdUseCase

    /**
     * Forwards the dismissal of the feedback dialog to the presenter as a decline.
     */
    override fun onFeedbackDismissed() {
        presenter?.onFeedbackDeclined()
    }

    /**
     * Each missing key falls back to a default: page -1, tab "current", opt-out false, inner page
     * equal to the wishlist products page index, and category null.
     */
    override fun handleExtras(bundle: Bundle) {
        defaultPage = bundle.getInt(KEY_DEFAULT_PAGE, -1)
        posterCampaignId = bundle.getString(KEY_POSTER_CAMPAIGN_ID)
        // onCreate starts the campaigns holder scrolled only when this is "upcoming" and the
        // default page is the campaigns position.
        campaignTab = bundle.getString(KEY_CAMPAIGN_TAB, "current")
        gdprOptOut = bundle.getBoolean(KEY_GDPR, false)
        campaignPage = bundle.getInt(
            KEY_CAMPAIGN_PAGE,
            WishListFragment.WishListPage.WISH_LIST_PRODUCTS_PAGE.pageIndex(),
        )
        outletCategoryId = bundle.getString(KEY_CATEGORY_ID, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        refreshUserIdUseCase.refreshUserId()

        // The binding is inflated with no parent; setContentView on the next line attaches its
        // root.
        binding = ContentMainBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Reads the header icon URL from the language's remote-config key, where demo users read
        // the "qa" variant; a German demo user, for example, reads "and_qaHeaderIcon_de".
        // defaultLanguage falls to the else branch, which gives no valid URL, so the fallback logo
        // below is used for it.
        val headerIconPath = when (userPreferences.getLanguage()) {
            Language.de -> {
                val gridIconLogo = featureConfig.remoteConfig.getString(
                    if (featureConfig.isDemoUser()) "and_qaHeaderIcon_de" else "and_headerIcon_de",
                )
                gridIconLogo
            }

            Language.nl -> {
                val gridIconLogo = featureConfig.remoteConfig.getString(
                    if (featureConfig.isDemoUser()) "and_qaHeaderIcon_nl" else "and_headerIcon_nl",
                )
                gridIconLogo
            }

            Language.pl -> {
                val gridIconLogo = featureConfig.remoteConfig.getString(
                    if (featureConfig.isDemoUser()) "and_qaHeaderIcon_pl" else "and_headerIcon_pl",
                )
                gridIconLogo
            }

            else -> ""
        }

        // Stays false unless the icon URL is valid and the current time lies inside its active
        // window. In every other case the per-language fallback logo is loaded below.
        var headerIconShown = false
        if (URLUtil.isValidUrl(headerIconPath)) {
            // The active window comes from the key that matches the icon key chosen above, in
            // language and in demo variant.
            val timeIconPath = when (userPreferences.getLanguage()) {
                Language.de -> {
                    val time = featureConfig.remoteConfig.getString(
                        if (featureConfig.isDemoUser()) "and_qaHeaderIconActiveTime_de" else "and_headerIconActiveTime_de",
                    )
                    time
                }

                Language.nl -> {
                    val time = featureConfig.remoteConfig.getString(
                        if (featureConfig.isDemoUser()) "and_qaHeaderIconActiveTime_nl" else "and_headerIconActiveTime_nl",
                    )
                    time
                }

                Language.pl -> {
                    val time = featureConfig.remoteConfig.getString(
                        if (featureConfig.isDemoUser()) "and_qaHeaderIconActiveTime_pl" else "and_headerIconActiveTime_pl",
                    )
                    time
                }

                else -> ""
            }

            // The active time is given as "start-end", both in "dd.MM.yyyy HH:mm"
            var headerIconActive = false
            if (!TextUtils.isEmpty(timeIconPath) && timeIconPath.contains("-")) {
                // Splits on every dash and reads only the first two pieces, as start and end.
                val times = timeIconPath.split(Regex("-")).dropLastWhile { it.isEmpty() }.toTypedArray()
                val startDate = times[0]
                val endDate = times[1]
                val currentDate = Calendar.getInstance().time

                // The parse locale follows the presenter's configured language, and
                // defaultLanguage uses the device locale. The when lists all four languages with
                // no else branch.
                val simpleDateFormat = SimpleDateFormat(
                    "dd.MM.yyyy HH:mm",
                    when (presenter!!.configManager.language) {
                        Language.nl -> Locale("nl", "NL")
                        Language.de -> Locale.GERMAN
                        Language.pl -> Locale("pl", "PL")
                        Language.defaultLanguage -> Locale.getDefault()
                    },
                )

                // Both ends are exclusive: the icon is active only strictly after the start and
                // strictly before the end. A ParseException is logged and leaves the icon
                // inactive.
                headerIconActive = try {
                    val startDateFormatted = simpleDateFormat.parse(startDate)
                    val endDateFormatted = simpleDateFormat.parse(endDate)

                    currentDate.after(startDateFormatted) && currentDate.before(endDateFormatted)
                } catch (e: ParseException) {
                    Timber.e(e)
                    false
                }
            }

            if (headerIconActive) {
                // Loads the SVG at this URL into the logo button through n3.
                n3(headerIconPath)
                headerIconShown = true
            }
        }

        if (!headerIconShown) {
            // German and defaultLanguage share one logo, so each of the four languages gets a logo
            // here.
            val logoPath = when (userPreferences.getLanguage()) {
                Language.de, Language.defaultLanguage -> "https://de.shop.example/logo.svg"
                Language.nl -> "https://nl.shop.example/logo.svg"
                Language.pl -> "https://pl.shop.example/logo.svg"
            }

            n3(logoPath)
        }

        // Cached from the included poster layout; the poster show, hide and click methods use
        // these bindings.
        posterLayoutBinding = binding.posterLayoutMain
        posterBrandsLayoutBinding = binding.posterLayoutMain.posterBrandsLayout

        if (presenter != null && gdprOptOut) {
            Adjust.gdprForgetMe(this)
        }

        appUpdateManager = AppUpdateManagerFactory.create(context)

        binding.buttonSearch.setOnClickListener { openSearch() }
        binding.onBoardingClose.setOnClickListener { binding.onBoardingNewView.visibility = View.GONE }
        posterLayoutBinding.posterCloseIcon.setOnClickListener { removePosterClick() }
        posterLayoutBinding.posterActionButton.setOnClickListener { discoverClick() }
        // A long press on the logo shows a toast with the current page's "page" argument.
        // createFragmentTag returns true, which consumes the long press.
        binding.buttonLogo.setOnLongClickListener { createFragmentTag() }

        // Both values are set only on a fresh start. After recreation they stay false and 0, and
        // the pager keeps its restored page. Example: page 0 with tab "upcoming" gives scrolled =
        // true; page 2 with campaignPage 1 starts the wishlist holder on its page 1.
        var scrolled = false
        var currentFragmentItemPosition = 0
        if (savedInstanceState == null) {
            scrolled = (defaultPage == CAMPAIGNS_HOLDER_FRAGMENT_POSITION &&
                "upcoming" == campaignTab)
            currentFragmentItemPosition = if (defaultPage == WISHLIST_HOLDER_FRAGMENT_POSITION) {
                campaignPage
            } else {
                0
            }
        }

        viewPagerAdapter = HomePagerAdapter(
            scrolled,
            currentFragmentItemPosition,
            supportFragmentManager,
            outletCategoryId,
        )
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.addOnPageChangeListener(this)
        // Keeps up to five pages on each side of the current one alive, and with swiping off,
        // pages change only through the bottom navigation or code.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.setSwipeEnabled(false)

        if (savedInstanceState == null) {
            // Maps the -1 "no page" default to the first page.
            binding.viewPager.currentItem = if (defaultPage == -1) 0 else defaultPage
        }
        binding.onBoardingNewView.listener = this
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        bottomNavigationParams =
            binding.bottomNavigation.layoutParams as CoordinatorLayout.LayoutParams

        // Finds the index of the tapped item in the menu and shows the pager page with the same
        // index, so menu order must match page order. Returning true marks the item as selected.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val menu = binding.bottomNavigation.menu
            for (page in 0 until menu.size()) {
                if (menu.getItem(page).itemId == item.itemId) {
                    selectPage(page, bottomNavBehavior)
                }
            }
            true
        }

        // Only signed-in users are asked for notification permission, and only on API 33 or
        // higher, where POST_NOTIFICATIONS is a runtime permission.
        if (!userPreferences.isGuest()) {
            userPreferences.preferences.saveBoolean("user_came_from_guest_mode", false)
            // Prompt for notifications on Android API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !userPreferences.preferences.getBoolean("hasBeenAskedForNotification", false)
            ) {
                // Registered during onCreate, which the Activity Result API requires, and launched
                // at once. The result arrives after onCreate has returned. Either answer saves
                // "hasBeenAskedForNotification", so the prompt comes up once per install from this
                // code.
                registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                    if (granted) {
                        adjustEventLogger.trackPushOptIn(this)
                        userPreferences.setNotificationEnabled(granted)
                        // The registration-tracking flag is read when the result arrives. If the
                        // onboarding survey block below has already cleared it, this branch is
                        // skipped.
                        if (persistentSharedPreferences.preferences.getBoolean("successfully_registered", false)) {
                            presenter?.let {
                                trackingService.track(
                                    TrackingPropertiesProvider.notificationPermissionGranted(
                                        it.pageViewId,
                                        isNotificationsEnabled(),
                                    ),
                                )
                            }
                            persistentSharedPreferences.preferences.saveBoolean("successfully_registered", false)
                        }
                    } else {
                        presenter?.let {
                            trackingService.track(
                                TrackingPropertiesProvider.notificationPermissionGranted(
                                    it.pageViewId,
                                    isNotificationsEnabled(),
                                ),
                            )
                        }
                    }
                    userPreferences.preferences.saveBoolean("hasBeenAskedForNotification", true)
                }.launch("android.permission.POST_NOTIFICATIONS")
            }
        }

        // After a registration, and only with Adjust consent, sends the DOI registration event
        // tagged with the user id. The cache singleton and its event are created on first use and
        // then reused.
        if (persistentSharedPreferences.preferences.getBoolean("successfully_registered", false)) {
            if (adjustEventLogger.persistentPreferences.adjustConsentAccepted()) {
                if (AdjustEvents.instance == null) {
                    AdjustEvents.instance = AdjustEvents()
                }
                val adjustEvents = AdjustEvents.instance
                val doiRegistrationEvent = if (adjustEvents != null) {
                    if (adjustEvents.registrationEvent == null) {
                        adjustEvents.registrationEvent = AdjustEvent(getString(R.string.doiRegistration))
                    }
                    adjustEvents.registrationEvent
                } else {
                    null
                }
                doiRegistrationEvent?.addPartnerParameter("userId", adjustEventLogger.preferences.getUserId())
                Adjust.trackEvent(doiRegistrationEvent)
            }
        }

        // The survey is shown either for demo users with the testing flag, or after a registration
        // when the remote questionnaire flag is on. In both cases the registration flag is
        // cleared, so later reads in this and later launches see false.
        val isOnboardingSurveyTestingEnabled =
            featureConfig.remoteConfig.getBoolean("and_isOnboardingSurveyTestingEnabled") &&
                featureConfig.isDemoUser()
        val isOnboardingQuestionnaireDue =
            persistentSharedPreferences.preferences.getBoolean("successfully_registered", false) &&
                featureConfig.remoteConfig.getBoolean("andOnboardingQuestionnaire")

        if (isOnboardingSurveyTestingEnabled || isOnboardingQuestionnaireDue) {
            binding.onBoardingSurvey.setContent { OnBoardingSurveyDialog() }
            persistentSharedPreferences.preferences.saveBoolean("successfully_registered", false)
        }
        // Fetches the poster campaign when an id was passed in. The result goes to
        // presenter.handlePosterCampaign and errors are only logged. The subscription is added to
        // the presenter's subscriptions.
        presenter?.let { presenter ->
            val campaignId = posterCampaignId
            if (campaignId != null) {
                val interactor = presenter.interactor
                val campaignSource = interactor.campaignsApi.getCampaign(campaignId)
                presenter.addSubscriptions(
                    campaignSource.compose(interactor.applySchedulers())
                        .subscribe({ campaign -> presenter.handlePosterCampaign(campaign) }, { Timber.e(it) }),
                )
            }
        }

        presenter?.let { presenter ->
            if (presenter.isViewAttached()) {
                // Pages 3 and 4 hide the search button, the same rule onPageSelected applies. This
                // check uses defaultPage rather than the restored pager page.
                if (defaultPage != 3 && defaultPage != 4) {
                    (presenter.getView() as HomePageView).showSearchButton()
                } else {
                    (presenter.getView() as HomePageView).hideSearchButton()
                }
            }
        }

        // Asks for an in-app update when the remote minimum version is above the version string
        // hard-coded below.
        presenter?.let { presenter ->
            val view: HomePageView? = presenter.getView()
            val config = presenter.helper
            val versionIdentifier =
                if (config.isDemoUser()) "and_qaInAppUpdatesBelowVersion" else "and_inAppUpdatesBelowVersion"
            val minVersionForInAppUpdate =
                config.remoteConfig.getString(versionIdentifier)
            var updateRequired = false
            // The concatenation matches only if the remote value itself contains only digits and
            // dots.
            if (Regex("[0-9.]*").matches("15.8.0" + minVersionForInAppUpdate)) {
                val minVersionParts = minVersionForInAppUpdate.split(Regex("\\."))
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                val appVersionParts = "15.8.0".split(Regex("\\."))
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                // With the same number of parts, the first differing part decides numerically:
                // "15.10.0" against "15.8.0" gives 15 = 15, then 10 > 8, so an update is required.
                // With different part counts, plain string order decides: "16" > "15.8.0" requires
                // an update, and "15.8" < "15.8.0" does not.
                if (minVersionParts.size == appVersionParts.size) {
                    for (i in minVersionParts.indices) {
                        val minVersionPart = minVersionParts[i].toInt()
                        val appVersionPart = appVersionParts[i].toInt()
                        if (minVersionPart != appVersionPart) {
                            updateRequired = minVersionPart > appVersionPart
                            break
                        }
                    }
                } else {
                    updateRequired = minVersionForInAppUpdate.compareTo("15.8.0") > 0
                }
            }
            if (updateRequired && view != null) {
                // displayUpdateDialog then checks with Play whether an immediate update is
                // available and allowed.
                view.displayUpdateDialog()
            }
        }

        // Only for German: the first launch moves the status from unset (-1) to 0, the next launch
        // with an attached view shows the dialog and stores 1, and after that nothing happens.
        presenter?.let { presenter ->
            if ("de" == presenter.preferences.getLanguage().name) {
                val status = presenter.preferences.preferences.getLong("feedbackOverlayStatus", -1L)
                if (status == -1L) {
                    presenter.preferences.preferences.saveLong("feedbackOverlayStatus", 0)
                } else if (status == 0L && presenter.getView() != null) {
                    presenter.getView()?.showFeedbackDialog()
                    presenter.preferences.preferences.saveLong("feedbackOverlayStatus", 1)
                }
            }
        }

        // Reload the user data whenever the wishlist changes
        lifecycleScope.launch {
            // Collected in lifecycleScope, so it stops when the activity is destroyed. Each
            // emission reloads the user data, which refreshes the badge on bottom menu item 3.
            wishlistStorage.itemsFlow.collect {
                loadUserData(false)
            }
        }

        // Installs a SharedElementCallback that overrides nothing, as the exit shared-element
        // callback for this activity.
        ActivityCompat.setExitSharedElementCallback(this, object : SharedElementCallback() {})

        if (!persistentSharedPreferences.preferences.getBoolean("isUsercentricsResponseRegistered", false)) {
            showUsercentricsBannerUseCase(this)
        }
    }

    override fun onResume() {
        super.onResume()

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Resumes an immediate update that was already in progress when the user comes back. It
        // uses request code 8, and onActivityResult finishes the activity if that flow is
        // cancelled.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 8)
                } catch (e: IntentSender.SendIntentException) {
                    Timber.e(e)
                }
            }
        }

        val isOsNotificationEnabled = NotificationManagerCompat.from(this)
            .areNotificationsEnabled()

        // A "notset" status is filled in once the OS allows notifications.
        if ("notset" == userPreferences.getNotificationStatus() && isOsNotificationEnabled) {
            userPreferences.setNotificationEnabled(isNotificationsEnabled())
        }

        // Compares the OS setting with the value stored at the last change. That value defaults to
        // false, so on an install with OS notifications on, this block runs on the first resume.
        // Each change is tracked and saved.
        if (userPreferences.preferences.getBoolean("phoneSettingsNotification", false) != isOsNotificationEnabled) {
            userPreferences.preferences.saveBoolean("hasBeenAskedAgainForNotification", isOsNotificationEnabled)
            userPreferences.preferences.saveBoolean("phoneSettingsNotification", isOsNotificationEnabled)
            presenter?.let {
                trackingService.track(
                    TrackingPropertiesProvider.notificationPermissionGranted(
                        it.pageViewId,
                        this@HomePageActivity.isNotificationsEnabled(),
                    ),
                )
            }
            if (isOsNotificationEnabled) {
                userPreferences.setNotificationEnabled(isNotificationsEnabled())
            } else {
                userPreferences.setNotificationEnabled(isNotificationsEnabled())
            }
        }

        // The bottom navigation is shown again, and the app bar expanded, on each resume.
        showBottomNavigation()

        val inAppReviewUseCase = googleInAppReviewUseCase
        val reviewConfig = inAppReviewUseCase.firebaseRemoteConfigUtil
        // Google's review flow is requested only when it is enabled (for demo users or by the
        // remote flag), after a successful order, and if it has not been requested yet.
        if ((reviewConfig.isDemoUser() || reviewConfig.remoteConfig.getBoolean("andGoogleInAppReview")) &&
            inAppReviewUseCase.persistentSharedPreferences.preferences.getBoolean("successful_order", false) &&
            !inAppReviewUseCase.persistentSharedPreferences.preferences.getBoolean("requested_google_review", false)
        ) {
            val manager = ReviewManagerFactory.create(this)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The "requested" flag is saved only when the request task succeeds; the
                    // outcome of launchReviewFlow is not checked.
                    manager.launchReviewFlow(this, task.result)
                    inAppReviewUseCase.persistentSharedPreferences.preferences
                        .saveBoolean("requested_google_review", true)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent from here on.
        setIntent(intent)
        // With no extras the old values stay. With extras but a missing key, the getInt defaults
        // apply: -1 for the page, and the wishlist products page for the inner page.
        defaultPage = intent.extras?.getInt(KEY_DEFAULT_PAGE, -1) ?: defaultPage
        campaignPage = intent.extras?.getInt(
            KEY_CAMPAIGN_PAGE,
            WishListFragment.WishListPage.WISH_LIST_PRODUCTS_PAGE.pageIndex(),
        ) ?: campaignPage
        // Navigates only when both indices are non-negative. Example: page 2 and inner page 1
        // select pager page 2, and if that page is a WishListFragment, its own pager moves to page
        // 1.
        if (campaignPage >= 0 && defaultPage >= 0) {
            binding.viewPager.setCurrentItem(defaultPage)
            ((binding.viewPager.adapter as? HomePagerAdapter)?.fragments?.get(defaultPage) as? WishListFragment)
                ?.wishlistBinding?.viewPager?.setCurrentItem(campaignPage)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 8 is the one both update flows use. Cancelling that flow finishes the
        // activity.
        if (requestCode == 8 && resultCode == Activity.RESULT_CANCELED) {
            finish()
        }
        // On the campaigns page a result from request 7 scrolls the visible CampaignsFragment list
        // to the top, or moves the holder's inner pager to its first page if the visible fragment
        // is something else. On pages 2, 3 and 4 it selects the outlet item in the bottom
        // navigation.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            when (binding.viewPager.currentItem) {
                CAMPAIGNS_HOLDER_FRAGMENT_POSITION ->
                    if (binding.viewPager.currentItem == CAMPAIGNS_HOLDER_FRAGMENT_POSITION) {
                        val campaignHolderFragment =
                            viewPagerAdapter.fragments[CAMPAIGNS_HOLDER_FRAGMENT_POSITION]
                                as CampaignsHolderFragment?
                        if (campaignHolderFragment != null) {
                            val pagerAdapter = campaignHolderFragment.pagerAdapter
                            val fragment = if (pagerAdapter != null) {
                                pagerAdapter.fragments[campaignHolderFragment.getBinding().viewPager.currentItem]
                            } else {
                                null
                            }
                            val campaignsFragment = fragment as? CampaignsFragment
                            if (campaignsFragment != null) {
                                campaignsFragment.recyclerView.scrollToPosition(0)
                            } else {
                                campaignHolderFragment.getBinding().viewPager.setCurrentItem(0)
                            }
                        }
                        showBottomNavigation()
                    }

                WISHLIST_HOLDER_FRAGMENT_POSITION ->
                    binding.bottomNavigation.selectedItemId =
                        R.id.outlet

                3 ->
                    binding.bottomNavigation.selectedItemId =
                        R.id.outlet

                4 ->
                    binding.bottomNavigation.selectedItemId =
                        R.id.outlet
            }
        }
        // super runs after the handling above for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showDefaultLogo() {
        binding.buttonLogo.setImageResource(2131230900)
    }

    override fun refreshHomePage() {
        // Coming back to the home screen reloads the bag count.
        loadUserData(false)
    }

    override fun showFeedbackDialog() {
        FeedbackDialogFragment().show(supportFragmentManager, "feedbackDialogFragment")
    }

    override fun showUserData(userData: UserData) {
        val wishlistItemsCountNew = userData.getSize()
        // The wishlist size goes to bottom menu item 3. An empty or null size removes the badge.
        setMenuBadge(3, wishlistItemsCountNew)
    }

    fun n3(path: String) {
        // Loads the SVG at this path into the logo button through the injected use case; onCreate
        // calls it for both the header icon and the fallback logo.
        loadSVGImageUseCase(binding.buttonLogo, path)
    }

    override fun openSearch() {
        navigator.openActivity(
            this,
            SearchProductsActivity::class.java,
            false,
        )
    }

    /**
     * Switches the poster to brand mode. It hides the campaign teaser, shows the brand rows and
     * turns the action button into a follow button with a heart icon.
     */
    override fun showPosterBrands(brands: List<Brand>) {
        if (brands.isNotEmpty()) {
            // False routes both poster buttons to the brand handlers.
            posterShown = false
            this.brands.addAll(brands)
            posterLayoutBinding.posterTeaserLayout.visibility = View.GONE
            posterBrandsLayoutBinding.posterBrandsLayout.visibility = View.VISIBLE
            posterLayoutBinding.posterActionButtonImage.setImageResource(R.drawable.ic_full_heart_white)
            posterLayoutBinding.posterActionButtonText.text =
                getString(R.string.poster_follow_brands)

            // Three slots hold a divider and a name each. The first slot has no divider, so brand
            // i shows its name in slot i and, from the second brand on, the divider before it.
            val brandsImageText: MutableList<Pair<View?, TextView>> =
                ArrayList()
            brandsImageText.addAll(
                listOf(
                    Pair<View?, TextView>(
                        null,
                        posterBrandsLayoutBinding.posterFirstBrand,
                    ),
                    Pair<View?, TextView>(
                        posterBrandsLayoutBinding.posterFirstBrandDivider,
                        posterBrandsLayoutBinding.posterSecondBrand,
                    ),
                    Pair<View?, TextView>(
                        posterBrandsLayoutBinding.posterSecondBrandDivider,
                        posterBrandsLayoutBinding.posterThirdBrand,
                    ),
                ),
            )
            for (i in brands.indices) {
                if (brandsImageText[i].first != null) {
                    (brandsImageText[i].first as View).visibility = View.VISIBLE
                }
                (brandsImageText[i].second as TextView).visibility = View.VISIBLE
                (brandsImageText[i].second as TextView).text = brands[i].name
            }
        } else {
            hidePoster()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Moves the checked state in the bottom navigation to the selected page, sets the scroll
     * behavior for that page, and updates the search button.
     */
    override fun onPageSelected(
        position: Int,
    ) {
        val lastBottomNavigationMenuItem = (
            binding.bottomNavigation.menu.getItem(
                binding.viewPager.currentItem,
            )
            )
        lastBottomNavigationMenuItem.isChecked = false
        binding.bottomNavigation.menu.getItem(position).isChecked = true

        val params = binding.bottomNavigation.layoutParams as CoordinatorLayout.LayoutParams
        when (binding.bottomNavigation.menu.getItem(position).itemId) {
            // Campaign, favourite, outlet and account pages hide the bottom navigation on scroll.
            // Every other page gets no behavior, so the bar stays in place there.
            R.id.campaign, R.id.favourite, R.id.outlet, R.id.account -> {
                params.behavior = bottomNavBehavior
            }

            else -> params.behavior = null
        }
        // Assigning the params back applies the behavior change.
        binding.bottomNavigation.layoutParams = params

        val currentFragment = viewPagerAdapter.fragments[position]
        // Selecting the shopping bag page turns off its edit mode and asks its presenter to open
        // the checkout.
        if (currentFragment is ShoppingBagFragment) {
            currentFragment.setEditMode(false)
            currentFragment.presenter?.openCheckout()
        }

        // Pages 3 and 4 have no search button. Here and in onCreate this must stay in
        // step.
        if (position != 3 && position != 4) {
            showSearchButton()
        } else {
            hideSearchButton()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * An enabled BackPressHandler fragment handles back first. Otherwise back returns to the
     * campaigns page, and only on that page does back leave the activity.
     */
    override fun onBackPressed() {
        val currentFragment = getCurrentFragment()
        if (currentFragment is BackPressHandler &&
            currentFragment.isEnabled()
        ) {
            currentFragment.dismiss()
        } else {
            if (binding.viewPager.currentItem != CAMPAIGNS_HOLDER_FRAGMENT_POSITION) {
                defaultPage = CAMPAIGNS_HOLDER_FRAGMENT_POSITION
                binding.viewPager.currentItem = defaultPage
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun restartAfterLogout(intoShoppingBag: Boolean?) {
        // A true argument finishes the task's activities and ends the process, so the login
        // navigation below runs only for false. A null argument throws at the !!.
        if (intoShoppingBag!!) {
            finishAffinity()
        }
        if (intoShoppingBag) {
            exitProcess(0)
        }
        navigator.replaceActivity(this, LoginActivity::class.java, null, true)
    }

    override fun showLoginRequired() {
        de.alrolia.shop.view.navigator.AlroliaActivityNavigator.openLoginPopup(
            this,
            getString(R.string.login_popup_general_message),
        )
    }

    /**
     * Switches the poster to campaign mode and keeps the campaign for discoverClick. The date uses
     * "dd.MM.yyyy" in the default locale, and the hour uses the config manager's time format, so a
     * presenter is required here.
     */
    override fun showPosterCampaign(campaign: Campaign) {
        posterShown = true
        posterCampaign = campaign
        posterLayoutBinding.posterLayoutMain.visibility = View.VISIBLE
        posterLayoutBinding.posterImage.setImageURI(campaign.campaignListingImageUrl)
        posterLayoutBinding.posterTitle.text = campaign.name
        posterLayoutBinding.posterDate.text =
            SimpleDateFormat(
                "dd.MM.yyyy",
            ).format(campaign.startDate)
        posterLayoutBinding.posterHour.text =
            presenter!!.configManager.createTimeFormat().format(
                campaign.startDate,
            )
    }

    override fun setToolbarTitle(title: Int) {
        // The title is applied only while page 3 is showing.
        if (binding.viewPager.currentItem == 3) {
            val titleText = getString(title)
            binding.toolbar.title = titleText
        }
    }

    override fun openRating() {
        navigator.openActivity(
            this,
            RatingActivity::class.java,
            Bundle().apply {
                putBoolean("rating_from_success_page", false)
            },
            false,
        )
    }

    /**
     * Rebuilds the dependency components, the application component first and then the activity
     * component.
     */
    override fun rebuildComponents() {
        Injector
            .getInstance()
            .initAppComponent(application as AlroliaApplication)
        Injector
            .getInstance()
            .initActivityComponent(application as AlroliaApplication)
    }

    /**
     * Appends the current page's "page" argument to a comma-separated list of pages whose tutorial
     * was shown. Example: saved "0,2" and page 3 give "0,2,3", and a page 3 with nothing saved
     * gives "3". It requires a current fragment with arguments.
     */
    override fun onOnboardingDisplayed() {
        userPreferences.markTutorialDisplayed()
        val preferences = userPreferences
        val page = getCurrentFragment()!!.requireArguments().getInt("page")
        val sharedPreferences = preferences.preferences
        var displayedIds = ""
        val savedIds = sharedPreferences.getString("tutorial_displayed_ids", "")
        if (savedIds != null) {
            displayedIds = savedIds
        }
        sharedPreferences.saveString(
            "tutorial_displayed_ids",
            (if (!TextUtils.isEmpty(displayedIds)) "$displayedIds," else displayedIds) + page,
        )
    }

    override fun selectPage(
        toPage: Int,
        bottomNavigationBehavior: HideBottomViewOnScrollBehavior<*>,
    ) {
        // The behavior is assigned after setCurrentItem, so it is the last behavior set in this
        // call.
        binding.viewPager.setCurrentItem(toPage)
        bottomNavigationParams.behavior = bottomNavigationBehavior
        binding.bottomNavigation.layoutParams = bottomNavigationParams
    }

    /**
     * Clears the tracked current screen and fetches user data. The result goes to
     * presenter.handleUserData together with isSuccessOrder, and errors are only logged. Without a
     * presenter nothing happens.
     */
    fun loadUserData(isSuccessOrder: Boolean) {
        val presenter = presenter
        if (presenter != null) {
            TrackingPropertiesProvider.currentScreen = null
            val interactor = presenter.interactor
            val userDataSource = interactor.oneShopApi.getUserData()
            presenter.addSubscriptions(
                userDataSource.compose(interactor.applySchedulers())
                    .subscribe({ userData -> presenter.handleUserData(userData, isSuccessOrder) }, { Timber.e(it) }),
            )
        }
    }

    /**
     * Hides the poster layout
     */
    fun hidePoster() {
        posterLayoutBinding.posterLayoutMain.visibility = View.GONE
    }

    /**
     * Returns the fragment of the current view pager page
     */
    fun getCurrentFragment(): Fragment? {
        // Indexes the adapter's fragments by the pager's current item.
        return viewPagerAdapter.fragments[binding.viewPager.currentItem]
    }

    private fun removePosterClick() {
        // In campaign mode the close button reports the campaign id. In brand mode it unfollows
        // the listed brands. Either way the brands are cleared and the poster hidden.
        if (posterShown) {
            presenter?.removePosterClick(posterCampaignId)
        } else {
            presenter?.disableFollow(brands)
        }
        brands.clear()
        hidePoster()
    }

    private fun discoverClick() {
        // Same branching as removePosterClick, but passes the campaign or the brands to the
        // presenter's discover handlers.
        if (posterShown) {
            presenter?.discoverClick(posterCampaignId, posterCampaign)
        } else {
            presenter?.discoverClick(brands)
        }
        brands.clear()
        hidePoster()
    }

    private fun createFragmentTag(): Boolean {
        val tag = viewPagerAdapter.fragments[binding.viewPager.currentItem]
        // requireArguments throws if the current page has no arguments.
        val values = "Page: " + tag!!.requireArguments().getInt("page")
        Toast.makeText(this, values, Toast.LENGTH_LONG).show()
        return true
    }

    override fun displayUpdateDialog() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Starts an immediate update only when Play reports one available and allows that type. It
        // uses request code 8, which onActivityResult watches for cancellation.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
            ) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 8)
                } catch (e: IntentSender.SendIntentException) {
                    Timber.e(e)
                }
            }
        }
    }

    override fun showSearchButton() {
        binding.buttonSearch.visibility = View.VISIBLE
    }

    override fun hideSearchButton() {
        // INVISIBLE rather than GONE keeps the button's space in the toolbar layout.
        binding.buttonSearch.visibility = View.INVISIBLE
    }

    /**
     * Method to make the bottom navigation visible if it was hidden
     */
    fun showBottomNavigation() {
        // Acts only when the bar currently has a HideBottomViewOnScrollBehavior. A running hide
        // animation is cancelled first, then the bar is animated back to translation 0. The app
        // bar is expanded in every case.
        val params = binding.bottomNavigation.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is HideBottomViewOnScrollBehavior<*>) {
            val myBottomNavigationBehavior =
                behavior as HideBottomViewOnScrollBehavior<View>
            val bottom: View = binding.bottomNavigation
            if (myBottomNavigationBehavior.hideAnimator != null) {
                myBottomNavigationBehavior.hideAnimator!!.cancel()
                bottom.clearAnimation()
            }
            myBottomNavigationBehavior.scrollState = 2
            myBottomNavigationBehavior.animateTranslation(
                bottom,
                0,
                AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR,
            )
        }
        binding.appBarLayout.setExpanded(true, true)
    }

    fun setMenuBadge(item: Int, size: String?) {
        // item is a child index in the menu view, so it follows menu order. The badge container is
        // the item view's third child, at index 2.
        val bottomNavigationMenuView = binding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val bottomNavigationItemView = bottomNavigationMenuView.getChildAt(item) as BottomNavigationItemView
        // A non-empty size reuses an existing container or inflates one and adds it. Example: "5"
        // on item 3 inflates the container, a later "7" only updates its text, and an empty size
        // removes it.
        if (!TextUtils.isEmpty(size)) {
            val badgeContainer: View = if (bottomNavigationItemView.childCount == 3) {
                bottomNavigationItemView.getChildAt(2)
            } else {
                LayoutInflater
                    .from(
                        this,
                    ).inflate(
                        R.layout.bottom_menu_count,
                        bottomNavigationMenuView,
                        false,
                    ).also {
                        bottomNavigationItemView.addView(it)
                    }
            }
            badgeContainer.findViewById<View>(R.id.badge).also {
                (
                    it as TextView
                ).text = size
            }
        } else {
            val hasCounter = bottomNavigationItemView.childCount == 3
            if (hasCounter) {
                bottomNavigationItemView.removeViewAt(2)
            }
        }
    }

    fun setToolbarScrollFlags(flags: Int) {
        val params = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
        // The layout params are reassigned only when the flags change, so equal flags cause no new
        // layout pass.
        if (params.scrollFlags != flags) {
            params.scrollFlags = flags
            binding.toolbar.layoutParams = params
        }
    }

    companion object HomePageArguments {
        const val KEY_DEFAULT_PAGE: String = "defaultPage"
        const val KEY_POSTER_CAMPAIGN_ID: String = "posterCampaignId"
        const val KEY_CAMPAIGN_TAB: String = "campaignPage"
        const val KEY_GDPR: String = "gdprOptOut"
        const val KEY_CAMPAIGN_PAGE: String = "campaignPage"
        const val KEY_CATEGORY_ID: String = "outlet_category_id"
        /**
         * Pager positions of the campaigns holder and the wishlist holder.
         */
        private const val CAMPAIGNS_HOLDER_FRAGMENT_POSITION = 0
        private const val WISHLIST_HOLDER_FRAGMENT_POSITION = 2

        fun create(
            defaultPage: Int,
            campaignTab: String?,
        ): Bundle {
            // Only the page and the tab are set, so the other extras take their handleExtras
            // defaults.
            return Bundle().apply {
                putInt(KEY_DEFAULT_PAGE, defaultPage)
                putString(KEY_CAMPAIGN_TAB, campaignTab)
            }
        }
    }
}

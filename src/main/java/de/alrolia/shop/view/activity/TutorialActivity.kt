/*
 * Runs the onboarding screen. It inflates the tutorial layout by hand, fills a pager with three
 * tutorial pages, and wires the skip, login and sign-up actions to mark the tutorial as passed and
 * start login as a new task. The flow takes two passes. With no country code in the intent, only
 * the country dialog is shown and the buttons stay unclickable. Picking a country resets the
 * stored consent flags and relaunches this activity with the code. On that pass Usercentrics is
 * set up, and the banner callback turns the buttons on.
 */
package de.alrolia.shop.view.activity
import androidx.viewbinding.ViewBindings

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.compose.foundation.text.x_2
import de.alrolia.shop.view.navigator.ActivityStarter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.Usercentrics
import com.viewpagerindicator.CirclePageIndicator
import app.country.Country
import app.ui.binding.TutorialBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.interactor.LanguageSelector
import de.alrolia.shop.model.preferences.PreferencesStore
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.presenter.PreferencesPresenter2
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase
import de.alrolia.shop.view.adapter.CountryAdapter
import de.alrolia.shop.view.fragment.TutorialFragment
import de.alrolia.shop.view.popup.CountriesDialog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pager.TutorialFragmentAdapter
import app.tracking.AdjustTracker
import utils.widgets.SafeViewPager
import app.home.view.SplashView

/**
 * Serves as its own SplashView and as the listener for country picks from the dialog.
 */
class TutorialActivity : TutorialActivityBase<PreferencesPresenter2, SplashView>(), SplashView,
    CountryAdapter.CountrySelectListener {

    @Inject
    lateinit var showUsercentricsBannerUseCase: ShowUsercentricsBannerUseCase

    @Inject
    lateinit var countriesInteractor: LanguageSelector

    @Inject
    lateinit var persistentSharedPreferences: PreferencesStore

    @Inject
    lateinit var adjustTracker: AdjustTracker

    /**
     * Its fragment list is filled in onCreate, and showNetworkError attaches it to the pager.
     */
    val viewPagerAdapter = TutorialFragmentAdapter<TutorialFragment>(supportFragmentManager)
    /**
     * Null until onCreate builds it, so every view access goes through a safe call.
     */
    var binding: TutorialBinding? = null
    /**
     * Set only in showMenu; onCountrySelected reads it and would throw if no dialog had been shown
     * from this instance.
     */
    lateinit var countriesDialog: CountriesDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root is used as it is and becomes the content view
        // below.
        val view = layoutInflater.inflate(R.layout.activity_tutorial, null, false)

        // Every view of the layout is required; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // The guideline is looked up only to check that it exists; the result is thrown away.
        ViewBindings.findChildViewById<android.view.View>(view, R.id.guideline) as Guideline? ?: missingView(R.id.guideline)
        // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
        val layout = view as ConstraintLayout
        val textViewLogin = ViewBindings.findChildViewById<android.view.View>(view, R.id.textViewLogin) as TextView? ?: missingView(R.id.textViewLogin)
        val textViewRegister = ViewBindings.findChildViewById<android.view.View>(view, R.id.textViewRegister) as TextView? ?: missingView(R.id.textViewRegister)
        val textViewSkip = ViewBindings.findChildViewById<android.view.View>(view, R.id.textViewSkip) as Button? ?: missingView(R.id.textViewSkip)
        val viewPagerIndicator =
            ViewBindings.findChildViewById<android.view.View>(view, R.id.viewPagerIndicator) as CirclePageIndicator? ?: missingView(R.id.viewPagerIndicator)
        val pager = ViewBindings.findChildViewById<android.view.View>(view, R.id.viewPagerTutorials) as SafeViewPager? ?: missingView(R.id.viewPagerTutorials)
        binding = TutorialBinding(layout, textViewLogin, textViewRegister, textViewSkip, viewPagerIndicator, pager)
        // This calls the View overload, not the resource-id one, so the fade that the base class
        // adds to setContentView(Int) does not run here.
        setContentView(layout)

        // Pages are added only when a presenter exists; with a null presenter the pager is still
        // attached below, but with an empty adapter.
        presenter?.apply {
            viewPagerAdapter.run {
                fragments.add(
                    TutorialFragment.Factory.newInstance(
                        R.string.tutorial_first_title,
                        R.string.tutorial_first_description,
                        R.drawable.onboarding_first_image,
                    ),
                )
                // The adapter is notified after each add, so its count goes 1, 2, 3 in step with
                // the list.
                notifyDataSetChanged()
                fragments.add(
                    TutorialFragment.Factory.newInstance(
                        R.string.tutorial_second_title,
                        R.string.tutorial_second_description,
                        R.drawable.onboarding_second_image,
                    ),
                )
                notifyDataSetChanged()
                fragments.add(
                    TutorialFragment.Factory.newInstance(
                        R.string.tutorial_third_title,
                        R.string.tutorial_third_description,
                        R.drawable.onboarding_third_image,
                    ),
                )
                notifyDataSetChanged()
            }
            // The view's showNetworkError runs only when a view is attached; the direct call below
            // sets up this activity's pager either way.
            if (isViewAttached()) {
                getView().showNetworkError()
            }
        }

        showNetworkError()

        binding?.textViewSkip?.setOnClickListener {
            hideSplashScreen()
        }
        binding?.textViewLogin?.setOnClickListener {
            hideSplashScreen()
        }
        // These are disabled after the listeners are set, because setOnClickListener makes a view
        // clickable again; in the other order the buttons would already be usable before the
        // banner callback.
        binding?.textViewLogin?.isClickable = false
        binding?.textViewSkip?.isClickable = false
        binding?.buttonSignUp?.setOnClickListener {
            openLoginOnSecondTab()
        }
        binding?.buttonSignUp?.isClickable = false

        // First pass: no country has been chosen, so only the country dialog is offered and the
        // buttons stay disabled.
        if (intent.getStringExtra("tutorial country code") == null) {
            showMenu(countriesInteractor.languages)
        }
        // Second pass, after onCountrySelected relaunched with the code: Usercentrics state is
        // reset and initialized again before the banner is requested.
        if (intent.getStringExtra("tutorial country code") != null) {
            Usercentrics.reset()
            Usercentrics.initialize(this, UsercentricsOptions(getString(R.string.usercentricsSettingsId)))
            // The buttons become usable again once the banner use case calls back
            showUsercentricsBannerUseCase.invoke(this) {
                binding?.textViewLogin?.isClickable = true
                binding?.buttonSignUp?.isClickable = true
                binding?.textViewSkip?.isClickable = true
            }
        }
    }

    override fun onDestroy() {
        // Drops the pager's page-change listeners before the base teardown runs.
        binding?.pager?.clearOnPageChangeListeners()
        super.onDestroy()
    }

    /**
     * Always 0, the first tutorial page.
     */
    fun getStartPosition(): Int {
        return initialValue
    }

    override fun showNetworkError() {
        // Keeps fragmentCount pages on each side of the current one alive, so swiping back through
        // the tutorial does not rebuild them.
        binding?.pager?.apply {
            adapter = viewPagerAdapter
            offscreenPageLimit = fragmentCount
        }
        // Bound only after the adapter is set, since the indicator reads its pages from the
        // pager's adapter.
        binding?.viewPagerIndicator?.setViewPager(binding?.pager)
    }

    /**
     * Reached from the sign-up button: it marks the tutorial passed and opens login with tab index
     * 1 in the bundle.
     */
    override fun openLoginOnSecondTab() {
        val bundle = Bundle()
        bundle.putInt("bundle_tab_page_tag", 1)
        // Stored as the string "true" through apply, which writes in the background while login
        // starts.
        preferences.preferences.edit().putString("tutorialPassed", "true").apply()
        ActivityStarter.startAsNewTask(this, LoginActivity::class.java, bundle, true)
    }

    /**
     * Shared by the skip and login clicks: it writes the same flag as openLoginOnSecondTab but
     * opens login without a bundle.
     */
    override fun hideSplashScreen() {
        preferences.preferences.edit().putString("tutorialPassed", "true").apply()
        ActivityStarter.startAsNewTask(this, LoginActivity::class.java, null, true)
    }

    override fun showMenu(countries: List<Country>) {
        // The dialog can be dismissed only if a country was already selected earlier, so a
        // first-time user has to pick one.
        val isCancelable = preferences.isCountrySelected()
        val dialog = CountriesDialog()
        dialog.isCancelable = isCancelable
        dialog.countrySelectedListener = this
        // Kept so that onCountrySelected can dismiss it later.
        countriesDialog = dialog
        dialog.show(supportFragmentManager, "countriesDialog")
    }

    /**
     * Sets the language, sets each consent flag below to false, and relaunches this activity with
     * the code, so the next onCreate takes the consent branch.
     */
    override fun onCountrySelected(countryCode: String) {
        presenter?.languageSelector?.setLanguage(countryCode)
        // These flags go to the persistent store, not to the presenter's preferences.
        val sharedPreferences = persistentSharedPreferences.sharedPreferences
        sharedPreferences.saveBoolean("isZenloopConsentAccepted", false)
        sharedPreferences.saveBoolean("isUsercentricsConsentManagementPlatformAccepted", false)
        sharedPreferences.saveBoolean("isSentryConsentAccepted", false)
        sharedPreferences.saveBoolean("isPinterestConsentAccepted", false)
        sharedPreferences.saveBoolean("isNitroConsentAccepted", false)
        sharedPreferences.saveBoolean("isMicrosoftAdvertisingConsentAccepted", false)
        sharedPreferences.saveBoolean("isMetaRetargetingConsentAccepted", false)
        sharedPreferences.saveBoolean("isLimangoInternesTracking2ConsentAccepted", false)
        sharedPreferences.saveBoolean("isLimangoInternesTracking1ConsentAccepted", false)
        sharedPreferences.saveBoolean("isGoogleAdsConsentAccepted", false)
        sharedPreferences.saveBoolean("isGoogleAdManagerConsentAccepted", false)
        sharedPreferences.saveBoolean("isEmarsysConsentAccepted", false)
        sharedPreferences.saveBoolean("isAdjustConsentAccepted", false)
        sharedPreferences.saveBoolean("isUsercentricsResponseRegistered", false)
        sharedPreferences.saveBoolean("isAwinConsentAccepted", false)
        sharedPreferences.saveBoolean("isBingAdsConsentAccepted", false)
        sharedPreferences.saveBoolean("isFacebookPixelConsentAccepted", false)
        sharedPreferences.saveBoolean("isSovendusConsentAccepted", false)
        sharedPreferences.saveBoolean("is360ConsentAccepted", false)
        sharedPreferences.saveBoolean("isAgoraConsentAccepted", false)
        sharedPreferences.saveBoolean("isConvertiserConsentAccepted", false)
        sharedPreferences.saveBoolean("isGoogleAnalyticsConsentAccepted", false)
        sharedPreferences.saveBoolean("isInisConsentAccepted", false)
        sharedPreferences.saveBoolean("isPlaylinkConsentAccepted", false)
        sharedPreferences.saveBoolean("isPushPushGoConsentAccepted", false)
        sharedPreferences.saveBoolean("isRTBHouseConsentAccepted", false)
        sharedPreferences.saveBoolean("isTaboolaConsentAccepted", false)
        sharedPreferences.saveBoolean("isTikTokConsentAccepted", false)
        sharedPreferences.saveBoolean("isTradeDoublerConsentAccepted", false)
        sharedPreferences.saveBoolean("isWPAdsConsentAccepted", false)
        // Cleared together with the consent flags when the country changes.
        sharedPreferences.saveBoolean("firstShProductCreated", false)
        val bundleForIntent = Bundle()
        bundleForIntent.putString("tutorial country code", countryCode)
        // Restarts the tutorial with the chosen country
        lifecycleScope.launch(Dispatchers.Main) {
            // Dispatchers.Main posts this block instead of running it at once, so the dialog check
            // below runs first; finish then closes this instance, leaving only the relaunched one.
            val intent = Intent(applicationContext, TutorialActivity::class.java)
            intent.putExtras(bundleForIntent)
            startActivity(intent)
            finish()
        }
        // Dismisses the dialog only while it is still resumed.
        if (countriesDialog.isResumed) {
            countriesDialog.dismiss()
        }
    }

    companion object {

        /**
         * The start page index that getStartPosition returns.
         */
        const val initialValue = 0
    }
}

/*
 * Shows a web page or a PDF in an embedded web view, choosing the source from the launch extras.
 * handleExtras stores the bundle values in fields that onCreate then reads. A non-empty energy
 * sheet URL goes to trackScreen as a PDF; otherwise a menu item id or a plain URL goes to
 * trackEvent, along with a header map built from the presenter. The view binding is created lazily
 * on first use, when onCreate calls setContentView. Back handling reopens the home page after a
 * deep link, and a granted permission result resumes a pending PDF download.
 */
package de.alrolia.shop.view.activity

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.compose.foundation.text.x_2
import de.alrolia.shop.view.navigator.ActivityStarter
import app.ui.binding.ActivityHtmlSitesBinding
import de.alrolia.shop.R
import de.alrolia.shop.common.PdfDownloadRequest
import de.alrolia.shop.presenter.PreferencesUseCasePresenter
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.view.webview.AlroliaWebView
import app.locale.LocalizedSettings as LanguageResourceProvider
import app.home.view.AnalyticsView
import javax.inject.Inject

class HtmlSitesActivity : HtmlSitesActivityBase<PreferencesUseCasePresenter, AnalyticsView>(), AnalyticsView, AlroliaWebView.TravelListener {

    /**
     * -1 means no menu item was passed, so onCreate loads url instead.
     */
    private var menuItemId: Int = -1
    private var url: String? = null
    private var energySheetUrl: String? = null
    private var fromDeepLink: Boolean = false
    private var homeScreenSettings: Boolean = false

    /**
     * Hands the campaign URL to an outside app and closes this screen so it does not stay behind
     * the external page.
     */
    override fun onTravelCampaignUrl(travelCampaignUrl: String) {
        AlroliaActivityNavigator.openExternalUrl(this, travelCampaignUrl)
        finish()
    }

    private val binding: ActivityHtmlSitesBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_html_sites, null, false)
        // Binds the required child views; the id of the first missing one is reported
        var id = R.id.cardViewBar
        // Each check sets id before the next lookup, so when a lookup returns null, id names the
        // view that failed.
        if (x_2.Y<CardView>(R.id.cardViewBar, view) != null) {
            id = R.id.imageViewBack
            val imageViewBack = x_2.Y<ImageView>(R.id.imageViewBack, view)
            if (imageViewBack != null) {
                id = R.id.layoutContentContainer
                if (x_2.Y<LinearLayout>(R.id.layoutContentContainer, view) != null) {
                    val root = view as FrameLayout
                    id = R.id.layoutPositioningHelper
                    if (x_2.Y<RelativeLayout>(R.id.layoutPositioningHelper, view) != null) {
                        id = R.id.webViewContainer
                        if (x_2.Y<RelativeLayout>(R.id.webViewContainer, view) != null) {
                            id = R.id.webViewHtmlSites
                            val webViewHtmlSites = x_2.Y<AlroliaWebView>(R.id.webViewHtmlSites, view)
                            if (webViewHtmlSites != null) {
                                return@lazy ActivityHtmlSitesBinding(root, imageViewBack, webViewHtmlSites)
                            }
                        }
                    }
                }
            }
        }
        // For example, if webViewContainer is missing, the chain stops at that check and the
        // message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @Inject
    lateinit var languageResourceProvider: LanguageResourceProvider

    @Inject
    lateinit var alroliaActivityNavigator: AlroliaActivityNavigator

    override fun trackEvent(url: String, headerMap: HashMap<String, String>) {
        // Sets this activity as the travel listener and passes in the injected navigator before
        // the URL is loaded.
        binding.webViewHtmlSites.apply {
            languageResourceProvider = this@HtmlSitesActivity.languageResourceProvider
            setTravelListener(this@HtmlSitesActivity)
            configure(preferences, useCases, null, this@HtmlSitesActivity, alroliaActivityNavigator)
            loadTrackedUrl(url)
        }
    }

    override fun trackScreen(pdfUrl: String) {
        binding.webViewHtmlSites.apply {
            setupWebView(null, this@HtmlSitesActivity, alroliaActivityNavigator)
            // The PDF address is encoded and passed as a query parameter of an online document
            // viewer URL.
            loadUrl("https://docs.google.com/viewerng/viewer?url=" + Uri.encode(pdfUrl))
        }
    }

    /**
     * Keys must match those written by UrlArguments. Missing int or boolean keys read as 0 or
     * false, so a bundle without menuItemId yields 0, not -1.
     */
    override fun handleExtras(bundle: Bundle) {
        menuItemId = bundle.getInt("menuItemId")
        url = bundle.getString("url")
        energySheetUrl = bundle.getString("energySheetUrl")
        fromDeepLink = bundle.getBoolean("fromDeepLink")
        homeScreenSettings = bundle.getBoolean("homeScreenSettings")
    }

    override fun onBackPressed() {
        // Super runs first, and the home page is then started only when the screen was opened from
        // a deep link.
        super.onBackPressed()
        if (fromDeepLink) {
            if (homeScreenSettings) {
                // The bundle carries 1 as defaultPage for a logged-in user and 4 otherwise.
                val defaultPage = if (preferences.isLoggedIn()) {
                    1
                } else {
                    4
                }

                val bundle = Bundle()
                bundle.putInt("defaultPage", defaultPage)

                ActivityStarter.startAsNewTask(this, HomePageActivity::class.java, bundle, false)
            } else {
                navigator.openHomePage(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Nothing loads when there is no presenter or its view is not attached.
        presenter?.let { presenter ->
            if (presenter.isViewAttached()) {
                // An energy sheet URL takes precedence over both the menu item and the plain URL.
                if (!TextUtils.isEmpty(energySheetUrl)) {
                    presenter.view.trackScreen(energySheetUrl!!)
                } else {
                    val empty = TextUtils.isEmpty(presenter.preferences.getToken())
                    val map = presenter.extraParams
                    // Authentication headers are only sent for a signed-in user
                    if (!empty) {
                        map["x-auth-device-token"] = presenter.useCase.getDeviceToken().orEmpty()
                        map["x-auth-refresh-id"] = presenter.preferences.getRefreshId().orEmpty()
                    }
                    // Sent on every load, signed in or not.
                    map["api-device"] = "android"
                    // -1 comes from createDeepLinkArgs or the field default; any other id is
                    // turned into a URL by the menu URL provider.
                    if (menuItemId != -1) {
                        presenter.view.trackEvent(presenter.interactor.menuUrlProvider.getUrlByResourceId(menuItemId), map)
                    } else {
                        presenter.view.trackEvent(url!!, map)
                    }
                }
            }
        }

        binding.imageViewBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Resumes the pending PDF download once the permission was granted
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Both the Uri and the download call use the pending URL kept on the web view's
            // client.
            PdfDownloadRequest(
                Uri.parse(binding.webViewHtmlSites.alroliaWebViewClient?.pendingPdfUrl),
                this
            ).downloadPdf(binding.webViewHtmlSites.alroliaWebViewClient?.pendingPdfUrl)
        }

        // The superclass still receives every result, including request code 2.
        super
            .onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        const val ZERO_VALUE = 0
    }

    object UrlArguments {
        /**
         * Only the menu item id is set, so the other extras read as null or false.
         */
        fun createMenuItemArgs(menuItemId: Int): Bundle = Bundle().apply {
            putInt("menuItemId", menuItemId)
        }

        fun createDeepLinkArgs(url: String?, fromDeepLink: Boolean, homeScreenSettings: Boolean) =
            Bundle().apply {
                // Forces -1 so that onCreate loads the given url rather than a menu item.
                putInt("menuItemId", -1)
                putString("url", url)
                putBoolean("fromDeepLink", fromDeepLink)
                putBoolean("homeScreenSettings", homeScreenSettings)
            }
    }
}

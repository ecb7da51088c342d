/*
 * Shows a time-of-day greeting animation while start-up work runs, then routes to the next screen.
 * In onCreate it may set the app language, configures Firebase Remote Config with defaults read
 * from an XML resource, and runs the advertising id lookup and the Remote Config fetch on io
 * threads. Their combined result reaches AppStartDeepLinkObserver on the main thread, and a Tag
 * Manager container load reports back through onResult. navigateToOrder keeps the splash visible
 * for at least splashScreenDelay before opening the next screen and finishing. bindPresenter loads
 * a URL in the embedded WebView with device and auth headers.
 */
package de.alrolia.shop.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.tagmanager.ContainerHolder
import com.google.android.gms.tagmanager.TagManager
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigContainer
import app.home.view.NavigationView
import app.country.Country
import databinding.SplashScreenBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.presenter.AccountConfirmWebViewClient
import de.alrolia.shop.presenter.AdvertisingIdCallable
import de.alrolia.shop.presenter.AppStartDeepLinkObserver
import de.alrolia.shop.presenter.ProductListPresenter
import de.alrolia.shop.presenter.SplashScreenPresenter
import de.alrolia.shop.view.adapter.CountryAdapter
import app.shop.ui.ContainerHolderSingleton as HostResolver
import rx.internal.operators.OnSubscribeCombineLatest
import utils.Language
import java.io.IOException
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class SplashScreenActivity : ComponentPresenterActivity<SplashScreenPresenter, NavigationView>(), NavigationView,
    ResultCallback<ContainerHolder>, CountryAdapter.CountrySelectListener {

    /**
     * The required child views are looked up in a fixed order, and missingId is moved forward
     * before each lookup. The exception therefore names the first view that is absent, and the
     * binding is built only when all four are found.
     */
    val binding: SplashScreenBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_splash_screen, null, false)
        val layout = view as ConstraintLayout
        // id of the view that is reported as missing if a lookup fails
        var missingId = R.id.splash_screen_animation
        val animation = ViewBindings.findChildViewById<android.view.View>(view, R.id.splash_screen_animation) as LottieAnimationView?
        if (animation != null) {
            missingId = R.id.splash_screen_logo
            if (ViewBindings.findChildViewById<android.view.View>(view, R.id.splash_screen_logo) as AppCompatImageView? != null) {
                missingId = R.id.splash_screen_text
                val text = ViewBindings.findChildViewById<android.view.View>(view, R.id.splash_screen_text) as TextView?
                if (text != null) {
                    missingId = R.id.webView
                    val webView = ViewBindings.findChildViewById<android.view.View>(view, R.id.webView) as WebView?
                    if (webView != null) {
                        // The ConstraintLayout root fills two constructor slots, so
                        // binding.layout, which is used for postDelayed below, is the root view
                        // itself.
                        return@lazy SplashScreenBinding(layout, layout, animation, text, webView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Returns the activity's current intent, which onNewIntent and startActivityForResult replace.
     */
    override fun createIntent(): Intent = intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The hour runs from 0 to 23. For example, 10 gives the morning greeting, 11 gives the day
        // greeting, and 23 or 0 to 4 fall to the night greeting.
        when (greetingPeriod()) {
            in 5..10 -> {
                binding.text.setText(R.string.good_morning)
                binding.animation.setAnimation("coffee.json")
            }
            in 11..17 -> {
                binding.text.setText(R.string.good_day)
                binding.animation.setAnimation("waving_hand.json")
            }
            in 18..22 -> {
                binding.text.setText(R.string.good_evening)
                binding.animation.setAnimation("moon_and_clouds.json")
            }
            else -> {
                binding.text.setText(R.string.good_night)
                binding.animation.setAnimation("couch_with_light.json")
            }
        }

        binding.animation.playAnimation()

        // The presenter must already be set here; the !! throws if it is null.
        val splashPresenter = presenter!!
        val applicationContext = applicationContext
        val currentTimeMillis = System.currentTimeMillis()
        val language = Locale.getDefault().language
        // The device language is applied only when no language is stored yet and it differs from
        // Language.pl's name, ignoring case. For example, with nothing stored, "de" is set, while
        // "pl" leaves the language unset.
        if (TextUtils.isEmpty(splashPresenter.preferences.getLanguage().name) &&
            !Language.pl.name.equals(language, ignoreCase = true)
        ) {
            splashPresenter.languageSelector.setLanguage(language)
        }

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        // At 3600 seconds, a fetchAndActivate within an hour of the last successful fetch is
        // served from the cached values rather than the network.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L)
        val settings = settingsBuilder.build()
        remoteConfig.setConfigSettingsAsync(settings)

        // Read the key/value defaults bundled in res/xml/remote_config_defaults
        val configContext = applicationContext
        // A small state machine fills this map. tag holds the open element's name, and TEXT goes
        // to key or value. Closing an "entry" stores the pair only if both were seen, then resets
        // both. Every END_TAG clears tag, so whitespace between elements is ignored. For example,
        // <entry><key>a</key><value>b</value></entry> gives defaults["a"] = "b", and a repeated
        // key keeps the later value.
        val defaults = HashMap<String, String>()
        try {
            val resources = configContext.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var value: String? = null
                var tag: String? = null
                var key: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            value = null
                            key = null
                        }
                        tag = null
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        when (tag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        var defaultsContainer: ConfigContainer? = null
        try {
            val emptyArray = JSONArray()
            val emptyObject = JSONObject()
            // Building the container checks that the map converts to JSON; setDefaultsAsync runs
            // only when this succeeds.
            defaultsContainer = ConfigContainer(JSONObject(defaults), ConfigContainer.DEFAULTS_FETCH_TIME, emptyArray, emptyObject)
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult(null)
        }
        if (defaultsContainer != null) {
            remoteConfig.setDefaultsAsync(defaults)
        }

        // fromCallable defers the lookup until subscription, and subscribeOn moves it off the main
        // thread.
        val advertisingId = rx.Observable.fromCallable(AdvertisingIdCallable(applicationContext)).subscribeOn(rx.schedulers.Schedulers.io())
        // Tasks.await blocks the io thread until fetchAndActivate completes. A failed task throws
        // there, which fromCallable delivers as onError.
        val remoteConfigResult = rx.Observable.fromCallable(Callable { Tasks.await(remoteConfig.fetchAndActivate()) }).subscribeOn(rx.schedulers.Schedulers.io())
        val combiner = androidx.compose.foundation.text.f_2()
        val sources = Arrays.asList(advertisingId, remoteConfigResult)
        // combineLatest emits only once both sources have emitted. Because each source emits once,
        // the combiner runs once, and the observer gets that value on the main thread along with
        // the timestamp taken before start-up began.
        rx.Observable.unsafeCreate(OnSubscribeCombineLatest(sources, rx.functions.Functions.fromFunc(combiner)))
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(AppStartDeepLinkObserver(splashPresenter as ProductListPresenter, currentTimeMillis))

        // The breadcrumb trail is reset so that it starts with "welcome" on every app start.
        TrackingEventFactory.breadcrumbs.clear()
        TrackingEventFactory.addBreadcrumb("welcome")

        val tagManager = TagManager.getInstance(applicationContext)
        tagManager.setVerboseLoggingEnabled(true)
        // If no saved or network container can be loaded, Tag Manager falls back to the container
        // bundled as this raw resource.
        val pendingResult: PendingResult<ContainerHolder> =
            tagManager.loadContainerPreferNonDefault("GTM-XXXXXX", R.raw.gtm_52jq47)
        // onResult is called with the holder, or after at most 1000 ms.
        pendingResult.setResultCallback(this, 1000, TimeUnit.MILLISECONDS)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later reads of intent, including createIntent, see the newest intent instead of the one
        // that launched the activity.
        setIntent(intent)
    }

    override fun showMenuItems(countries: List<Country>) {
        // The runnable is posted on the root layout and runs 500 ms later on the main thread.
        binding.layout.postDelayed(androidx.compose.ui.platform.t_2(this, 4), 500)
    }

    override fun startActivityForResult(intent: Intent?, delay: Long) {
        // With a delay of 0, the runnable runs on the next main-loop pass, after the intent has
        // been replaced.
        setIntent(intent)
        binding.layout.postDelayed(SplashScreenRunnable(this, delay), 0)
    }

    override fun navigateToOrder(loadingTime: Long) {
        // The wait is splashScreenDelay minus loadingTime, floored at 0. For example, with a delay
        // of 2000, a loading time of 500 waits 1500 ms and a loading time of 2500 continues at
        // once.
        val splashScreenDelay = resources.getInteger(R.integer.splashScreenDelay)

        // Nothing is posted for an activity that is already finishing or destroyed, so the next
        // screen is not opened twice.
        if (!isFinishing && !isDestroyed) {
            binding.layout.postDelayed({
                // The start routing (reset link, tutorial, login, onboarding, deep link or home)
                // opens the next screen as the only one of a new task.
                navigator.openAppropriateScreen(this)
                finish()
            }, if (loadingTime > splashScreenDelay) 0L else splashScreenDelay - loadingTime)
        }
    }

    override fun bindPresenter(webViewClient: AccountConfirmWebViewClient, url: String) {
        if (!isFinishing && !isDestroyed) {
            // The cache is cleared and caching is turned off, so each load fetches the page from
            // the network with JavaScript enabled and the given client handling navigation.
            with(binding.webView) {
                clearCache(true)
                clearHistory()
                settings.javaScriptEnabled = true
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                clearCache(true)
                setWebViewClient(webViewClient)

                val extraHeaders = HashMap<String, String>()
                extraHeaders["X-API-Device-Type"] = "android"
                // orEmpty sends an empty header value when no token or refresh id is stored.
                extraHeaders["x-auth-device-token"] = presenter!!.useCase.getDeviceToken().orEmpty()
                extraHeaders["x-auth-refresh-id"] = presenter!!.preferences.getRefreshId().orEmpty()

                loadUrl(url, extraHeaders)
            }
        }
    }

    /**
     * Reads the hour in the device's default time zone.
     */
    private fun greetingPeriod() = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    override fun onCountrySelected(countryCode: String) {
        // The country code is used as the language. Passing 0 as loadingTime makes navigateToOrder
        // wait the full splashScreenDelay.
        presenter?.let { it.languageSelector.setLanguage(countryCode) }
        navigateToOrder(0)
    }

    override fun onResult(containerHolder: ContainerHolder) {
        // The holder is stored on HostResolver before its status is checked, so a failed load is
        // stored as well.
        HostResolver.containerHolder = containerHolder
        val container = containerHolder.container

        // The result is only logged: an error when the status reports failure, otherwise the
        // loaded container.
        if (!containerHolder.status.isSuccess) {
            timber.log.Timber.e("gtm %s", "error")
        } else {
            timber.log.Timber.d("gtm %s", container)
        }
    }
}

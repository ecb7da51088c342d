/*
 * Sets up process-wide services when the app starts and turns push events from the Emarsys SDK
 * into app launches. onCreate runs after injection has filled the lateinit fields, then sets up
 * Firebase, logging, image loading, tracking state, the push channel, the Emarsys SDK and the
 * consent SDK. Tracking data is kept in shared static fields on TrackingEventFactory, which are
 * written here and read when events are built. A background job later fills in the advertising ID.
 * Activity start and stop callbacks drive session renewal and test-group refresh, and handleEvent
 * gets push events because the class registers itself as the SDK's handler.
 */
package de.alrolia.shop

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.multidex.MultiDex
import app.home.view.ActivityLifecycleCallbacksAdapter
import app.locale.LocalizedSettings
import app.shop.ui.AppHelpers
import app.tracking.AdjustTracker
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsOptions
import de.alrolia.shop.model.interactor.UserRepository
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.PreferencesStore
import de.alrolia.shop.model.preferences.saveString
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.events.Platform
import de.alrolia.shop.model.tracking.events.ScreenSize
import de.alrolia.shop.utils.AppUpdateHandler
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class AlroliaApplication : InjectingApplication(), com.emarsys.mobileengage.api.event.EventHandler, DefaultLifecycleObserver {
    lateinit var userRepository: UserRepository
    lateinit var languageResourceProvider: LocalizedSettings
    lateinit var coroutineDispatcher: CoroutineDispatcher
    lateinit var trackingService: TrackingService
    lateinit var adjustEventLogger: AdjustTracker
    override fun attachBaseContext(base: Context) {
        // The locale is applied before super receives the context, so every resource lookup
        // through this Application uses the localized configuration; MultiDex.install must follow
        // super, because it needs the attached context.
        super.attachBaseContext(AppHelpers.applyLocale(base))
        MultiDex.install(this)
    }
    lateinit var sharedPreferences: AppPreferences

    lateinit var persistentSharedPreferences: PreferencesStore

    lateinit var appUpdateHandler: AppUpdateHandler

    override fun handleEvent(context: Context, eventName: String, payload: JSONObject?) {
        // Only these two event names are handled. Any other event from the notification or
        // silent-message handlers is ignored.
        if (eventName == "DeepLink" || eventName == "push:payload") {
            val deeplinkFromEmarsys = EmarsysIntegration.extractDeepLinkUrl(eventName, payload)

            // The link is saved under this key before the activity starts, so it is already stored
            // when the launched screen comes up.
            sharedPreferences.preferences.saveString("deeplinkFromEmarsys", deeplinkFromEmarsys)
            // The splash screen is chosen when the preferences say it should show; otherwise the
            // home page opens directly.
            startActivity(
                Intent(
                    this,
                    if (sharedPreferences.shouldShowSplashScreen())
                        SplashScreenActivity::class.java
                    else
                        HomePageActivity::class.java
                ).apply {
                    // Starting an activity from the Application context rather than from an
                    // Activity requires a new task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
            adjustEventLogger.trackPushOpened(context)
            trackingService.track(
                TrackingEventFactory.pushNotificationClicked(
                    UUID.randomUUID().toString(),
                    deeplinkFromEmarsys,
                    TrackingEventFactory.platform.deviceId.ifEmpty {
                        "00000000-0000-0000-0000-000000000000"
                    }
                )
            )
        }
    }

    override fun onCreate() {
        super<InjectingApplication>.onCreate()
        val delayStartTime = System.currentTimeMillis()
        // Fails early if dependency injection did not run
        sharedPreferences
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        FirebaseApp.initializeApp(this)
        // This comes after FirebaseApp.initializeApp because the tree calls
        // FirebaseCrashlytics.getInstance for every warning or error it logs.
        Timber.plant(CrashlyticsTree())
        Fresco.initialize(this)
        // Enables vector assets compat for drawableLeft/Right etc. attributes in all TextView
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityStarted(activity: Activity) {
                val service = trackingService
                // Session renewal is skipped while sessionStartTime is 0. onActivityStopped sets
                // it to the stop time, so after any stop each later start lets the service decide
                // whether the session has expired.
                if (TrackingEventFactory.sessionStartTime != 0L) {
                    service.startSessionIfExpired(service.uuid)
                }
                // A coroutine on the injected dispatcher is launched each time any activity
                // starts, so test groups are fetched again on every start.
                CoroutineScope(coroutineDispatcher).launch {
                    userRepository.fetchUserTestGroups()
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // Fails early if dependency injection did not run
                trackingService
                TrackingEventFactory.sessionStartTime = System.currentTimeMillis()
            }
        })

        androidx.activity.n_2(this, 3).run()

        val displayMetrics: DisplayMetrics = resources.displayMetrics
        TrackingEventFactory.screenSize =
            ScreenSize(displayMetrics.heightPixels, displayMetrics.widthPixels)
        // The device ID starts empty here. The AAID job at the end of onCreate fills it in later,
        // and until then handleEvent substitutes a fixed placeholder ID.
        TrackingEventFactory.platform = Platform(
            "15.8.0",
            "",
            "AAID",
            TrackingEventFactory.screenSize,
            "app",
            "android",
            "ExampleShop",
            null
        )
        val trackingPreferences = sharedPreferences
        val trackingPersistentPreferences = persistentSharedPreferences
        val trackingLanguageProvider = languageResourceProvider
        // These static fields must be set before any tracking event is built, because
        // TrackingEventFactory reads its state from them rather than from parameters.
        TrackingEventFactory.sharedPreferences = trackingPreferences
        TrackingEventFactory.persistentSharedPreferences = trackingPersistentPreferences
        TrackingEventFactory.languageResourcesProvider = trackingLanguageProvider
        val trackingContactField = trackingPreferences.contactFieldValue()
        // An empty or missing contact field value is stored as null rather than as an empty
        // string.
        TrackingEventFactory.currentScreen =
            if (trackingContactField.isNullOrEmpty()) null else trackingContactField

        // setup engage sdk
        val emarsysSettings = sharedPreferences

        // Notification channels exist only on API 26 and up. On older versions this block is
        // skipped and notifications need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationChannel(
                getString(R.string.emarsys_push_notification_channel_id),
                getString(R.string.emarsys_push_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description =
                    getString(R.string.emarsys_push_notification_channel_description)
                getSystemService(NotificationManager::class.java)
                    ?.createNotificationChannel(this)
            }

        // The same usePrimaryEmarsysApp flag picks the app code here and is passed to
        // setContactField below, so both calls refer to the same SDK app.
        val emarsysId =
            if (emarsysSettings.usePrimaryEmarsysApp()) "YOUR_EMARSYS_APP_CODE_1" else "YOUR_EMARSYS_APP_CODE_2"
        com.emarsys.Emarsys.setup(
            com.emarsys.config.EmarsysConfig(this, emarsysId, null, emptyList(), true, null, null, false)
        )
        val emarsysContactField = emarsysSettings.contactFieldValue()
        // The contact is set only when a value was stored earlier, so a first launch with no
        // contact skips this call.
        if (!emarsysContactField.isNullOrEmpty()) {
            EmarsysIntegration.setContactField(emarsysContactField, emarsysSettings.usePrimaryEmarsysApp())
        }
        // Both visible notifications and silent messages go to handleEvent, which filters by event
        // name.
        com.emarsys.Emarsys.push.setNotificationEventHandler(this)
        com.emarsys.Emarsys.push.setSilentMessageEventHandler(this)

        val usercentricsRulesetId: String = getString(R.string.usercentricsSettingsId)
        Usercentrics.initialize(
            this,
            UsercentricsOptions(usercentricsRulesetId)
        )

        appUpdateHandler.migrate()

        // The advertising ID lookup blocks, so it runs on the IO dispatcher. Because the job is
        // not awaited, onCreate returns before deviceId is set.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val aaid = AdvertisingIdClient.getAdvertisingIdInfo(this@AlroliaApplication).id
                // A deviceId that is already set is never overwritten, and a null ID leaves it
                // empty.
                if (aaid != null && TrackingEventFactory.platform.deviceId.isEmpty()) {
                    TrackingEventFactory.platform.deviceId = aaid
                }
            } catch (e: Exception) {
                // Any failure, for example when Play services are unavailable, is only logged, and
                // deviceId stays empty.
                Timber.e(e, "Failed to fetch aaid!")
            }
        }
    }

    class CrashlyticsTree : Timber.Tree() {
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?
        ) {
            // VERBOSE, DEBUG and INFO are dropped, so only WARN, ERROR and ASSERT reach
            // Crashlytics.
            if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
                return
            }
            // When no throwable is passed, the message is wrapped in a new Exception so that the
            // log can still be recorded as a non-fatal report.
            val crashlyticsException = t ?: Exception(message)
            FirebaseCrashlytics.getInstance().apply {
                // The custom keys are set before recordException so that this report carries them.
                // They stay set until the next log overwrites them.
                setCustomKey("priority", priority.toString())
                setCustomKey("tag", tag ?: "")
                setCustomKey("message", message)
                recordException(crashlyticsException)
            }
        }
    }
}

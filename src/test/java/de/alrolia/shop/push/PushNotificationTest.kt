/*
 * Robolectric tests hand the app's messaging service a push message built in code, then check the
 * notification it posts. They follow a tap on it through the SDK's opened activity to the splash
 * screen and the home pager, and check a new token's hand-over and the link taken from a payload.
 * The data map carries the title, body, the app's own channel and a "u" JSON string with the link.
 * The test backend starts once per class and records tracked events, which the first test polls.
 */
package de.alrolia.shop.push

import android.app.NotificationManager
import android.content.Intent
import com.emarsys.NotificationOpenedActivity
import com.google.firebase.messaging.RemoteMessage
import de.alrolia.shop.AlroliaMessagingService
import de.alrolia.shop.EmarsysIntegration
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.deeplinking.nextScreen
import de.alrolia.shop.deeplinking.returningGuest
import de.alrolia.shop.login.LoginScreen
import de.alrolia.shop.model.preferences.saveString
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 41: a push message reaches the app's messaging service, shows its notification, and a tap on it follows its link. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val app = returningGuest()
    /**
     * A getter, so each read asks the shadow NotificationManager anew and sees notifications
     * posted after construction.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Each call builds and creates a fresh service, so its onCreate has run before
     * onMessageReceived or onNewToken is called.
     */
    private fun service() = Robolectric.buildService(AlroliaMessagingService::class.java).create().get()

    /**
     * The link is put into the "u" JSON string without escaping, so it must hold no quote or
     * backslash. channel_id uses the app's own channel resource so the channel assertion can match
     * it.
     */
    private fun deliver(link: String) = service().onMessageReceived(
        RemoteMessage.Builder("000000000000@fcm.googleapis.com").setData(
            mapOf(
                "ems_msg" to "true", "title" to "Nur heute", "body" to "Alles im Warenkorb -20%",
                "channel_id" to app.getString(R.string.emarsys_push_notification_channel_id),
                "u" to "{\"sid\":\"s1\",\"url\":\"$link\"}",
            )
        ).build()
    )

    @Test
    fun aReturningLoggedInUserTapsAPushAndLandsOnItsPage() {
        // Anna passed the tutorial and logged in; the app ran before the push came: Remote Config holds its values.
        LoginScreen().submit("anna@example.test", "Anna#2026")
        de.alrolia.shop.remoteConfigWith()
        // Drains every activity started so far, stopping at the first null, so later
        // nextStartedActivity reads see only what the tap starts.
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        deliver("https://www.shop.example/merkzettel")
        // single() fails when no notification, or more than one, was posted.
        val notification = notifications.single()
        assertEquals(app.getString(R.string.emarsys_push_notification_channel_id), notification.channelId)
        // "android.title" is the platform's Notification.EXTRA_TITLE key.
        assertEquals("Nur heute", notification.extras.getString("android.title"))

        // The tap hands the push to the app, whose handler starts its screen (then the launcher is brought up); the splash follows the push's link.
        Robolectric.buildActivity(NotificationOpenedActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        // single() also fails if the tap starts two non-launcher activities.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.single { !it.hasCategory(Intent.CATEGORY_LAUNCHER) }
        assertEquals(SplashScreenActivity::class.java.name, opened.component!!.className)
        Robolectric.buildActivity(SplashScreenActivity::class.java, opened).setup()
        val wishlist = nextScreen(app)!!
        assertEquals(HomePageActivity::class.java.name, wishlist.component!!.className)
        val home = Robolectric.buildActivity(HomePageActivity::class.java, wishlist).setup().get()
        // The link must select pager page 2.
        assertEquals(2, home.binding.viewPager.currentItem)
        // A missing key and an emptied one both read as "", so either passes.
        assertEquals("", app.sharedPreferences.preferences.getString("deeplinkFromEmarsys", ""))
        // Polls the backend's events until one is named ...push-notification-clicked and carries
        // the link's path in its body; await's null on timeout fails assertNotNull.
        assertNotNull(TestBackend.await { TestBackend.server.events().firstOrNull { it.name.endsWith("push-notification-clicked") && "shop.example/merkzettel" in it.body } })
    }

    @Test
    fun noNotificationWhenTheUserSwitchedThemOff() {
        app.sharedPreferences.preferences.saveString("notificationEnabled", "notEnabled")
        deliver("https://www.shop.example/warenkorb")
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun aNewTokenIsHandedToEmarsys() {
        service().onNewToken("fcm-token-1")
        // A null default makes an unstored token fail the comparison.
        assertEquals("fcm-token-1", app.getSharedPreferences("emarsys", 0).getString("pushToken", null))
    }

    @Test
    fun aPushsDefaultActionWithTheAppsSchemeGivesItsLink() {
        // The defaultAction URL differs from the one in "u", so the expected value shows
        // defaultAction is chosen when it carries the app's scheme.
        val payload = JSONObject().put("defaultAction", "{\"type\":\"OpenExternalUrl\",\"url\":\"shopapp://account\"}").put("u", "{\"url\":\"https://www.shop.example/hilfe\"}")
        assertEquals("shopapp://account", EmarsysIntegration.extractDeepLinkUrl("push:payload", payload))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

package de.alrolia.shop.login

import android.content.Intent
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.presenter.AccountConfirmWebViewClient
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.LoginActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 05: log in, register, go on as a guest on LoginActivity's LoginFragment. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app = RuntimeEnvironment.getApplication() as AlroliaApplication
    private val home = HomePageActivity::class.java.name

    @Test
    fun aUserLogsInAndReachesTheHomePage() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("andTrackingInternal" to true))
        val screen = LoginScreen()
        assertEquals(home, screen.submit("anna@example.test", "Anna#2026"))
        val prefs = app.sharedPreferences
        assertEquals(TestBackend.server.accessTokenOf("anna@example.test"), prefs.getToken())
        assertEquals("1001", prefs.getUserId())
        assertTrue(prefs.isLoggedIn())
        // The device registered before the login; its token names the shop visitor.
        assertTrue(prefs.getShopVisitorId().startsWith("visitor-"))
        // Job 43: the login is tracked with the customer and the page view it came from.
        val login = TestBackend.await { TestBackend.server.events().lastOrNull { it.name == "login" && "\"customerId\":\"1001\"" in it.body } }
        assertTrue(login!!.body.contains("\"email\":\"anna@example.test\""))
        // Anna stays logged in: the next start leads to the home page.
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        assertEquals(home, screen.next())
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndTheCorrectedOneLogsIn() {
        val screen = LoginScreen()
        assertNull(screen.submit("ben@example.test", "wrong-password"))
        assertEquals(app.getString(R.string.error_invalid_credentials), ShadowToast.getTextOfLatestToast())
        assertFalse(app.sharedPreferences.isLoggedIn())
        assertEquals(home, screen.submit("ben@example.test", "Ben#2026"))
    }

    @Test
    fun aNewUserRegistersLogsOutAndLogsInAgain() {
        val register = Intent(app, LoginActivity::class.java).putExtra("bundle_tab_page_tag", 1)
        assertEquals(home, LoginScreen(register).submit("dora@example.test", "Dora#2026"))
        assertTrue(TestBackend.server.hasUser("dora@example.test"))
        assertEquals("dora@example.test", app.sharedPreferences.getUserEmail())

        // Dora opens the link of the mail the backend sent: the splash screen's web view confirms it with the password the
        // app keeps for it and logs her in. Robolectric's WebView loads nothing: the page's load is told to its client.
        val link = "https://www.shop-de.example/access/confirm/" + TestBackend.server.confirmationCode("dora@example.test")!!
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))).setup().get()
        val web = splash.findViewById<android.webkit.WebView>(R.id.webView)!!
        TestBackend.await { shadowOf(web).webViewClient as? AccountConfirmWebViewClient }!!.onLoadResource(web, link)
        assertNotNull(TestBackend.await { app.sharedPreferences.getToken()?.takeIf { it == TestBackend.server.accessTokenOf("dora@example.test") } })
        assertNull(TestBackend.server.confirmationCode("dora@example.test"))

        // Logging out forgets the session; the start then leads to the login screen, where Dora logs in.
        app.sharedPreferences.clearUserSession()
        app.sharedPreferences.isLogged = false
        assertEquals(home, LoginScreen().submit("dora@example.test", "Dora#2026"))
        assertEquals(TestBackend.server.accessTokenOf("dora@example.test"), app.sharedPreferences.getToken())
    }

    @Test
    fun aGuestGoesOnWithoutAnAccount() {
        val screen = LoginScreen()
        screen.activity.findViewById<android.view.View>(R.id.textViewSkipLogin)!!.performClick()
        assertEquals(home, screen.next())
        assertTrue(app.sharedPreferences.isGuest())
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

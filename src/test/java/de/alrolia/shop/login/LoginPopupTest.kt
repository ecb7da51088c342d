/*
 * Brings a guest to LoginPopupActivity by calling the navigator's openLoginPopup from a bare
 * Activity, then builds the popup from the intent that call started. Pressing its log-in button
 * leads to LoginActivity, where a valid submit ends on the home page. Afterwards the user is no
 * longer a guest and the server's token is stored. Pressing sign-up leads to the login screen with
 * registration shown. TestBackend is started once per class, before any test.
 */
package de.alrolia.shop.login

import android.app.Activity
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.LoginActivity
import de.alrolia.shop.view.activity.LoginPopupActivity
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.viewmodel.AuthState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 06: the login wall a guest meets (navigator.openLoginPopup), and logging in from it. */
@RunWith(RobolectricTestRunner::class)
class LoginPopupTest {
    private val app = RuntimeEnvironment.getApplication() as AlroliaApplication

    /** A guest on a screen that needs an account (wishlist, bag) meets the popup; returns it. */
    private fun popupForGuest(): LoginPopupActivity {
        passedTutorial()
        // commit writes synchronously, so the skipped-login flag is in place before the popup is
        // built.
        app.sharedPreferences.accountPreferences.edit().putBoolean("skipped_login", true).commit()
        // Any activity serves as the caller; its shadow records the intent openLoginPopup starts.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        AlroliaActivityNavigator.openLoginPopup(screen, "Log in to keep your wishlist")
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(LoginPopupActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginPopupActivity::class.java, intent).setup().get()
    }

    @Test
    fun aGuestMeetsTheLoginPopupAndLogsInFromIt() {
        val popup = popupForGuest()
        // The text handed to openLoginPopup is shown as the popup's description.
        assertEquals("Log in to keep your wishlist", popup.findViewById<android.widget.TextView>(R.id.description)!!.text.toString())
        popup.findViewById<android.view.View>(R.id.logIn)!!.performClick()
        val login = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        TestBackend.await(1) { shadowOf(app).clearNextStartedActivities() } // the cache clear emits twice, so the popup asks twice
        assertEquals(LoginActivity::class.java.name, login.component!!.className)

        // LoginScreen(login) builds LoginActivity from the intent the popup started, so that
        // intent's extras apply.
        assertEquals(HomePageActivity::class.java.name, LoginScreen(login).submit("ben@example.test", "Ben#2026"))
        assertFalse(app.sharedPreferences.isGuest())
        assertEquals(TestBackend.server.accessTokenOf("ben@example.test"), app.sharedPreferences.getToken())
    }

    @Test
    fun signingUpFromThePopupOpensTheRegistrationTab() {
        val popup = popupForGuest()
        popup.findViewById<android.view.View>(R.id.signUp)!!.performClick()
        val login = LoginScreen(TestBackend.await { shadowOf(app).nextStartedActivity }!!)
        // The as? cast yields null until registration shows, so this waits for that state; the
        // next line fails if the wait ended without it.
        TestBackend.await { login.fragment.viewModel.currentUiState.value as? AuthState.RegistrationScreenDisplayed }
        assertTrue(login.fragment.viewModel.currentUiState.value is AuthState.RegistrationScreenDisplayed)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

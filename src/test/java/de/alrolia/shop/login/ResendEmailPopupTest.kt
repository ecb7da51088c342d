/*
 * Runs the start flow through the splash screen and the login screen, opens the home page the
 * submit led to and waits for a ResendEmailPopupActivity start. A user who registers on tab 1 gets
 * the popup with their e-mail; a user who logs in on tab 0 gets none. resend builds the popup from
 * an intent, checks the e-mail it shows, presses resend and returns the toast text. The tests
 * compare that text with the success or try-again string and, on success, with the server's count
 * of confirmation mails.
 */
package de.alrolia.shop.login

import android.content.Intent
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.resend_email_verification.ResendEmailPopupActivity
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.LoginActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 07: the campaigns tab shows a registered, unconfirmed user the popup, which sends the confirmation mail again. */
@RunWith(RobolectricTestRunner::class)
class ResendEmailPopupTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the popup [intent] names and presses "resend"; returns the toast shown. */
    private fun resend(intent: Intent): String? {
        val popup = Robolectric.buildActivity(ResendEmailPopupActivity::class.java, intent).setup().get()
        // The popup shows the email extra exactly as given.
        assertEquals(intent.getStringExtra("email"), popup.findViewById<android.widget.TextView>(R.id.email)!!.text.toString())
        popup.findViewById<android.view.View>(R.id.resendEmail)!!.performClick()
        // The toast's text is turned into a String so it compares equal to getString's result.
        return TestBackend.await { ShadowToast.getTextOfLatestToast()?.toString() }
    }

    /** From the start (which sets the Remote Config defaults) submits [email] on the login screen's [tab], opens the home page it leads to and returns the popup its campaigns tab starts, if any. */
    private fun popupAfter(tab: Int, email: String, password: String): Intent? {
        passedTutorial()
        // With the tutorial passed and no session, the splash screen starts LoginActivity, as the
        // next line asserts.
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        assertEquals(LoginActivity::class.java.name, TestBackend.await { shadowOf(app).nextStartedActivity }?.component?.className)
        // Tab 0 submits a log-in and tab 1 a registration, as the two tests use them.
        val screen = LoginScreen(Intent(app, LoginActivity::class.java).putExtra("bundle_tab_page_tag", tab))
        assertEquals(HomePageActivity::class.java.name, screen.submit(email, password))
        // started holds the intent the submit saw, so the home page gets the same extras the app
        // gave it.
        Robolectric.buildActivity(HomePageActivity::class.java, screen.started).setup()
        // takeIf ignores any other started screen; a null result means no popup was started.
        return TestBackend.await(5) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ResendEmailPopupActivity::class.java.name } }
    }

    @Test
    fun aRegisteredUserGetsThePopupOnTheCampaignsTabAndItSendsTheMailAgain() {
        val popup = popupAfter(1, "fiona@example.test", "Fiona#2026")!!
        assertEquals("fiona@example.test", popup.getStringExtra("email"))
        // Mails sent earlier in the flow, such as the registration's own, are counted first, so
        // exactly one more is expected.
        val before = TestBackend.server.confirmationMails().count { it == "fiona@example.test" }
        assertEquals(app.getString(R.string.email_resent), resend(popup))
        assertEquals(before + 1, TestBackend.server.confirmationMails().count { it == "fiona@example.test" })
    }

    @Test
    fun aUserWhoLoggedInGetsNoPopup() {
        assertNull(popupAfter(0, "anna@example.test", "Anna#2026"))
    }

    @Test
    fun aRefusedResendAsksToTryAgain() {
        passedTutorial()
        // The server refuses this address, so the popup shows the try-again text rather than the
        // resent one.
        val intent = Intent(app, ResendEmailPopupActivity::class.java).putExtra("email", "not-an-address")
        assertEquals(app.getString(R.string.change_password_try_again), resend(intent))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

package de.alrolia.shop.account

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.login.LoginScreen
import de.alrolia.shop.my_account.rating.RatingActivity
import de.alrolia.shop.view.activity.DeleteAccountActivity
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.HtmlSitesActivity
import de.alrolia.shop.view.activity.LoginActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import de.alrolia.shop.view.dialog.DeleteAccountDialogFragment
import de.alrolia.shop.view.dialog.LogoutDialogFragment
import de.alrolia.shop.view.fragment.DeleteAccountFragment
import de.alrolia.shop.view.fragment.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 26, 28 and 30: a logged-in user on the account tab opens its pages, logs out, deletes the account. */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {
    private val app = RuntimeEnvironment.getApplication() as AlroliaApplication

    /** Logs in (or registers) from the login screen and opens the home page's account tab. */
    private fun accountTab(login: Intent? = null, email: String = "anna@example.test", password: String = "Anna#2026"): Pair<HomePageActivity, SettingsFragment> {
        // The splash screen sets the Remote Config defaults and leads a logged-out user to the login screen.
        de.alrolia.shop.login.passedTutorial()
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // next pops the started intent, so the login intent is consumed here and the later await
        // sees only what the form submission starts.
        assertEquals(LoginActivity::class.java.name, next())
        val screen = LoginScreen(login)
        val binding = screen.fragment.binding!!
        binding.emailInput.setText(email)
        binding.passwordInput.setText(password)
        // The click submits the form; its result shows up as a queued HomePageActivity intent,
        // which the await below picks up.
        binding.signupLabel!!.performClick()
        val next = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        assertEquals(HomePageActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(HomePageActivity::class.java, next).setup().get()
        // Index 4 selects the fifth bottom-navigation item, and the same index reads the fragment
        // from viewPagerAdapter below, so the two must stay in step.
        home.binding.bottomNavigation.selectedItemId = home.binding.bottomNavigation.menu.getItem(4).itemId
        // With a block that returns true, await runs the main looper once for 100 milliseconds and
        // returns, letting the tab switch settle.
        TestBackend.await { true }
        return home to home.viewPagerAdapter.fragments[4] as SettingsFragment
    }

    /** The next screen started, passing over system intents (the notification permission request). */
    private fun next(seconds: Int = 10): String? = TestBackend.await(seconds) { shadowOf(app).nextStartedActivity?.component?.className }

    /** The address the web page screen started next loads. */
    private fun loadedUrl(): String? {
        // The HtmlSitesActivity intent is taken from the queue, skipping other intents, and
        // launched by hand, since Robolectric does not start it on its own.
        val page = Robolectric.buildActivity(HtmlSitesActivity::class.java, nextStarted(HtmlSitesActivity::class.java)).setup().get()
        return shadowOf(webViewIn(page.window.decorView)).lastLoadedUrl
    }

    @Test
    fun aLoggedInUserOpensTheAccountPages() {
        val (_, settings) = accountTab()
        settings.binding.textViewRating.performClick()
        assertEquals(RatingActivity::class.java.name, next())
        // the web and legal pages open their own addresses from the shipped Remote Config defaults
        settings.binding.extendedFaq.performClick()
        // Only the prefix is compared, so the query after the question mark may carry any
        // parameters.
        assertTrue(loadedUrl()!!.startsWith("https://www.shop-de.example/faq?"))
        settings.binding.extendedImpressum.performClick()
        assertTrue(loadedUrl()!!.startsWith("https://www.shop-de.example/impressum?"))
        assertEquals(android.view.View.VISIBLE, settings.binding.myWallet.visibility)
        settings.binding.extendedDeleteAccount.performClick()
        assertEquals(DeleteAccountActivity::class.java.name, next())
    }

    @Test
    fun logoutReturnsToLoginAndForgetsTheSession() {
        val (home, settings) = accountTab()
        settings.binding.textViewLogout.performClick()
        // The dialog is added under its tag asynchronously, so the test first polls for the
        // fragment, then for its view once it is resumed, before looking up the accept button.
        val dialog = TestBackend.await { home.supportFragmentManager.findFragmentByTag("logoutFragment") as LogoutDialogFragment? }!!
        TestBackend.await { dialog.view?.takeIf { dialog.isResumed } }
        val accept = dialog.requireView().findViewById<android.view.View>(R.id.textViewAcceptLogout)!!
        accept.performClick()
        // Logging out goes through the backend, so next waits up to 30 seconds rather than the
        // default 10.
        assertEquals(LoginActivity::class.java.name, next(30))
        assertFalse(app.sharedPreferences.isLoggedIn())
        // orEmpty lets both a null token and an empty one pass.
        assertEquals("", app.sharedPreferences.getToken().orEmpty())
    }

    @Test
    fun deletingTheAccountNeedsTheConfirmationAndThenLoggingInFails() {
        accountTab(null, "eva@example.test", "Eva#2026")
        val controller = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.fragments.first { it is DeleteAccountFragment } as DeleteAccountFragment
        // On this screen imagesBarrier is the delete button and leftImage the confirmation
        // checkbox, hence the casts.
        val button = fragment.binding!!.imagesBarrier as Button
        // Unchecked, the button refuses: no confirmation dialog opens.
        button.performClick()
        // One looper step lets any click handling run before the disabled button and the absent
        // dialog are checked.
        TestBackend.await { true }
        assertFalse(button.isEnabled)
        assertNull(activity.supportFragmentManager.findFragmentByTag("DeleteAccountDialogFragment"))

        (fragment.binding!!.leftImage as CheckBox).isChecked = true
        button.performClick()
        TestBackend.await { activity.supportFragmentManager.findFragmentByTag("DeleteAccountDialogFragment") }!!
        // A rotation while the dialog shows brings it back, still deleting.
        val rotated = controller.recreate().get()
        val dialog = TestBackend.await { rotated.supportFragmentManager.findFragmentByTag("DeleteAccountDialogFragment") as DeleteAccountDialogFragment? }!!
        TestBackend.await { dialog.view?.takeIf { dialog.isResumed } }
        dialog.binding!!.deleteText.performClick()
        val n = next(30)
        assertFalse(TestBackend.server.hasUser("eva@example.test"))
        assertEquals(LoginActivity::class.java.name, n)
        assertNull(LoginScreen().submit("eva@example.test", "Eva#2026"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

package de.alrolia.shop.onboarding

import android.widget.Button
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.OnBoardingActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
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
import java.net.HttpURLConnection
import java.net.URL

/** Job 10: a registered user who is not logged in is led from the start to the onboarding and picks favourite brands. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {
    private val app = RuntimeEnvironment.getApplication() as AlroliaApplication

    /** The start with a registration pending (registrationEmail) and the session token the stand-in gave, no password kept. */
    private fun onboarding(): OnBoardingActivity {
        de.alrolia.shop.login.passedTutorial()
        val login = URL(TestBackend.server.baseUrl("auth") + "login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"; login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("{\"email\":\"ben@example.test\",\"password\":\"Ben#2026\"}".toByteArray()) }
        assertEquals(200, login.responseCode)
        app.sharedPreferences.setToken(TestBackend.server.accessTokenOf("ben@example.test"))
        app.sharedPreferences.accountPreferences.edit().putString("registrationEmail", "ben@example.test").commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val next = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
    }

    @Test
    fun theHotBrandsShowAndSkippingLeadsHome() {
        val screen = onboarding()
        val button = screen.binding.actionView as Button
        // The hot brands of Remote Config 'and_HotBrands' are listed; fewer than three picked keeps "next" off.
        assertTrue(TestBackend.await { screen.brandsAdapter.brands.map { it.id }.takeIf { it.isNotEmpty() } } != null)
        assertFalse(button.isEnabled)
        assertEquals(app.getString(R.string.select_3_to_continue), button.text.toString())
        // Skipping with nothing picked stores that the onboarding was shown and opens the home page.
        screen.binding.titleText.performClick()
        assertEquals(HomePageActivity::class.java.name, TestBackend.await { shadowOf(app).nextStartedActivity }?.component?.className)
        assertFalse(app.sharedPreferences.preferences.getBoolean("onboardingDisplayed", true))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

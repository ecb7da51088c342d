package de.alrolia.shop.onboarding

import android.widget.Button
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.model.preferences.saveString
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

    /** The start after a confirmed registration (AccountConfirmWebViewClient): registrationEmail, the token and refresh id the stand-in gave, no password kept. */
    private fun onboarding(): OnBoardingActivity {
        de.alrolia.shop.login.passedTutorial()
        val login = URL(TestBackend.server.baseUrl("auth") + "login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"; login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("{\"email\":\"ben@example.test\",\"password\":\"Ben#2026\"}".toByteArray()) }
        assertEquals(200, login.responseCode)
        val refreshId = com.google.gson.JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject.get("refreshId").asString
        app.sharedPreferences.setToken(TestBackend.server.accessTokenOf("ben@example.test"))
        // Each test starts with no followed brands (the stand-in lives for the whole run).
        for ((type, id) in TestBackend.server.subscriptions("ben@example.test")) {
            val unfollow = URL(TestBackend.server.baseUrl("shop") + "user/subscriptions?item-type=$type&item-id=$id").openConnection() as HttpURLConnection
            unfollow.requestMethod = "DELETE"; unfollow.setRequestProperty("x-auth-access-token", TestBackend.server.accessTokenOf("ben@example.test"))
            assertEquals(200, unfollow.responseCode)
        }
        app.sharedPreferences.setRefreshId(refreshId)
        app.sharedPreferences.cachePreferences.saveString("refreshId", refreshId)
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
        // The upcoming campaign's brands (the stand-in's c300) show in the carousel row after the first eight hot brands.
        val list = screen.binding.contentView as androidx.recyclerview.widget.RecyclerView
        TestBackend.await { screen.brandsAdapter.takeIf { it.brands.size >= 8 && it.carouselItems.isNotEmpty() } }
        list.scrollToPosition(9); list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val carousel = list.findViewHolderForAdapterPosition(9) as viewholder.BrandListViewHolder
        assertEquals(listOf("b3", "b9"), carousel.brands.map { it.id })
        // Skipping with nothing picked stores that the onboarding was shown and opens the home page.
        screen.binding.titleText.performClick()
        assertEquals(HomePageActivity::class.java.name, TestBackend.await { shadowOf(app).nextStartedActivity }?.component?.className)
        assertFalse(app.sharedPreferences.preferences.getBoolean("onboardingDisplayed", true))
    }

    @Test
    fun pickingThreeBrandsFollowsThemAndFinishes() {
        val screen = onboarding()
        val button = screen.binding.actionView as Button
        val list = screen.binding.contentView as androidx.recyclerview.widget.RecyclerView
        assertTrue(TestBackend.await { screen.brandsAdapter.brands.takeIf { it.size >= 3 } } != null)
        // The user's followed brands are asked for, to mark them among the hot brands.
        assertTrue(TestBackend.await { TestBackend.server.requests().takeIf { r -> r.any { "user/subscriptions?item-type=brand" in it } } } != null)
        // The user taps three brand cards (rows 1-3 under the header): each is followed on the stand-in.
        for (row in 1..3) {
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            TestBackend.await { (screen.presenter!!.favoriteCount.value ?: 0).takeIf { it >= row } }
        }
        assertTrue(TestBackend.await { TestBackend.server.subscriptions("ben@example.test").takeIf { s -> s.count { it.first == "brand" } >= 3 } } != null)
        assertTrue(button.isEnabled)
        assertEquals(app.getString(R.string.next), button.text.toString())
        button.performClick()
        assertEquals(HomePageActivity::class.java.name, TestBackend.await { shadowOf(app).nextStartedActivity }?.component?.className)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

package de.alrolia.shop.premium_campaigns

import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.ComposeScreen
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.model.preferences.saveString
import de.alrolia.shop.premium_campaigns.ui.PremiumCampaignActivity
import de.alrolia.shop.product_details.ProductDetailsActivity
import de.alrolia.shop.remoteConfigWith
import de.alrolia.shop.shop.clickable
import de.alrolia.shop.shop.findText
import de.alrolia.shop.shop.laidOut
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import de.alrolia.shop.view.fragment.CampaignsHolderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 20: a guest opens the premium campaign (flag "premium", and_isPremiumCampaignEnabled) from its card in the campaigns tab, sees its products and opens one */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumCampaignTest {
    private val app = RuntimeEnvironment.getApplication() as AlroliaApplication

    private fun openPremiumCampaign(): PremiumCampaignActivity {
        app.sharedPreferences.preferences.saveString("tutorialPassed", "true")
        app.sharedPreferences.preferences.saveString("language", "de")
        app.sharedPreferences.preferences.saveBoolean("onboardingDisplayed", false)
        app.sharedPreferences.accountPreferences.saveBoolean("skipped_login", true)
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val next = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        val home = Robolectric.buildActivity(HomePageActivity::class.java, next).setup().get()
        remoteConfigWith("and_isPremiumCampaignEnabled" to true)
        val holder = home.viewPagerAdapter.fragments[0] as CampaignsHolderFragment
        val active = TestBackend.await { holder.pagerAdapter?.fragments?.get(0)?.view }!!
        val feed = active.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The campaign as the tab lists it (CampaignsRepository's "1_c200"): its card, scrolled to and tapped as a user does.
        val linnea = TestBackend.await { laidOut(home.window.decorView, 9000); findText(active, "Linnea Home") ?: null.also { feed.scrollBy(0, 200) } }
        clickable(linnea)!!.performClick()
        val opened = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        assertEquals(PremiumCampaignActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(PremiumCampaignActivity::class.java, opened).setup().get()
    }

    @Test
    fun thePremiumPageShowsTheCampaignsProductsAndOpensOne() {
        val page = openPremiumCampaign()
        // Its header names the campaign over the fancy banner of its premium page (campaign/teaser "data"); the legal footer is shown.
        assertTrue(TestBackend.await { ComposeScreen.texts().takeIf { "Linnea Home" in it && "Leinen fuer jede Nacht" in it } } != null)
        assertTrue(TestBackend.await { ComposeScreen.texts().takeIf { "Agb" in it } } != null)
        // Below the banner the campaign's products are listed; tapping one opens its details.
        val shown = TestBackend.await { ComposeScreen.texts().takeIf { "Kissenbezug Duene" in it } ?: null.also { ComposeScreen.scrollDown(400f) } }
        assertTrue(shown != null)
        assertTrue(ComposeScreen.click("Kissenbezug Duene"))
        val details = TestBackend.await { shadowOf(page).nextStartedActivity }!!
        assertEquals(ProductDetailsActivity::class.java.name, details.component!!.className)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

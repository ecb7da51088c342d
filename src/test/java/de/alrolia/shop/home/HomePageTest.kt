package de.alrolia.shop.home

import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.TestBackend
import de.alrolia.shop.model.converter.DualCustomConverter
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.model.preferences.saveString
import de.alrolia.shop.model.response.campaign.ShoppingFeedResponse
import de.alrolia.shop.shop.findText
import de.alrolia.shop.shop.laidOut
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import de.alrolia.shop.view.fragment.CampaignsFragment
import de.alrolia.shop.view.fragment.CampaignsHolderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 13 and 14, under native graphics: a guest starts the app, reaches the home shell, switches its tabs; the campaigns feed is fetched and a campaign opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomePageTest {
    private val app = RuntimeEnvironment.getApplication() as AlroliaApplication

    private fun startAsGuest(): HomePageActivity {
        app.sharedPreferences.preferences.saveString("tutorialPassed", "true")
        app.sharedPreferences.preferences.saveString("language", "de")
        app.sharedPreferences.preferences.saveBoolean("onboardingDisplayed", false)
        app.sharedPreferences.accountPreferences.saveBoolean("skipped_login", true)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup()
        val next = TestBackend.await { shadowOf(app).nextStartedActivity }
        assertEquals(HomePageActivity::class.java.name, next?.component?.className)
        val home = Robolectric.buildActivity(HomePageActivity::class.java, next).setup().get()
        // the pager keeps every tab: the shop tab's start page rows are bound once the window is laid out
        assertNotNull(TestBackend.await { findText(laidOut(home.window.decorView, 9000), "Kategorien") })
        return home
    }

    @Test
    fun aGuestSwitchesAmongTheFiveTabsAndTheFeedIsFetched() {
        val home = startAsGuest()
        val nav = home.binding.bottomNavigation
        assertEquals(5, nav.menu.size())
        nav.selectedItemId = nav.menu.getItem(3).itemId
        assertEquals(3, home.binding.viewPager.currentItem)
        nav.selectedItemId = nav.menu.getItem(0).itemId
        assertEquals(0, home.binding.viewPager.currentItem)
        val served = TestBackend.await {
            TestBackend.server.requests().takeIf { r -> r.any { "/feed/teasers/de?" in it } && r.any { "/feed/teasers/upcoming/de?" in it } }
        }
        assertNotNull(served)
        val shown = TestBackend.await { brands.ShopStore.campaigns.value?.takeIf { l -> l.any { it.name == "Nordwind Outdoor" } } }
        assertTrue(shown!!.any { it.name == "Linnea Home" })
        assertTrue(TestBackend.await { brands.ShopStore.campaignsSelected.value?.takeIf { l -> l.any { it.name == "Kiddo" } } } != null)
    }

    @Test
    fun openingACampaignLeadsToItsProductList() {
        val home = startAsGuest()
        val feed = java.net.URL(TestBackend.server.baseUrl("feed") + "teasers/de?channel=app").readText()
        val campaign = DualCustomConverter.kotlinxJson.decodeFromString(ShoppingFeedResponse.serializer(), feed)
            .embedded.items.first { it.name == "Nordwind Outdoor" }
        val holder = home.viewPagerAdapter.fragments[0] as CampaignsHolderFragment
        val current = TestBackend.await { holder.pagerAdapter?.fragments?.get(0) as CampaignsFragment? }!!
        current.onCampaignClicked(campaign, null, null, 0, 0, "campaign")
        val opened = TestBackend.await { shadowOf(app).nextStartedActivity }
        assertTrue(opened!!.component!!.className.endsWith("ProductListActivity"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

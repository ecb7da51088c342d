package de.alrolia.shop.home

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.deeplinking.returningGuest
import de.alrolia.shop.shop.clickable
import de.alrolia.shop.shop.findText
import de.alrolia.shop.shop.laidOut
import de.alrolia.shop.shop.shownNames
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.ProductListActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import de.alrolia.shop.view.fragment.CampaignsHolderFragment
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
import org.robolectric.annotation.GraphicsMode

/** Taps the card of the campaign named [name] in the campaigns tab's feed, scrolled down to it as a user does, the window laid out as a phone's. */
fun HomePageActivity.tapCampaignCard(name: String) {
    val holder = viewPagerAdapter.fragments[0] as CampaignsHolderFragment
    val active = TestBackend.await { holder.pagerAdapter?.fragments?.get(0)?.view }!!
    val feed = active.findViewById<RecyclerView>(R.id.recyclerView)!!
    val card = TestBackend.await { laidOut(window.decorView, 9000); findText(active, name) ?: null.also { feed.scrollBy(0, 200) } }
    clickable(card)!!.performClick()
}

/** Jobs 13 and 14, under native graphics: a guest starts the app, reaches the home shell, switches its tabs; the campaigns feed is fetched and a campaign opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomePageTest {
    private val app = RuntimeEnvironment.getApplication() as AlroliaApplication

    private fun startAsGuest(): HomePageActivity {
        returningGuest()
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
        // A campaign in a format the app does not know is left out of the feed.
        assertTrue(shown.none { it.name == "Strandgefluester" })
        assertTrue(TestBackend.await { brands.ShopStore.campaignsSelected.value?.takeIf { l -> l.any { it.name == "Kiddo" } } } != null)
    }

    /** Job 14: the upcoming tab shows the upcoming campaign, with no error text over it. */
    @Test
    fun theUpcomingTabShowsTheUpcomingCampaign() {
        val home = startAsGuest()
        val holder = home.viewPagerAdapter.fragments[0] as CampaignsHolderFragment
        TestBackend.await { holder.pagerAdapter?.fragments?.get(1)?.view }
        holder.getBinding().tabLayout.getTabAt(1)!!.select()
        val upcoming = holder.pagerAdapter!!.fragments[1]!!.view!!
        assertNotNull(TestBackend.await { findText(upcoming, "Kiddo") })
        assertNull(findText(upcoming, app.getString(R.string.error_something_went_wrong)))
    }

    /** Jobs 14 and 17: a campaign tapped in the feed lists that campaign's products only. */
    @Test
    fun aCampaignTappedInTheFeedListsItsOwnProducts() {
        startAsGuest().tapCampaignCard("Linnea Home")
        val opened = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        val list = Robolectric.buildActivity(ProductListActivity::class.java, opened).setup().get()
        assertEquals(listOf("Leinen-Bettwaesche Ostsee", "Kissenbezug Duene"), TestBackend.await { list.shownNames().takeIf { it.isNotEmpty() } })
    }

    /** A poster link whose campaign the backend doesn't know (it answers 404) leaves the home page open: the navigator's openPosterCampaign extras. */
    @Test
    fun anUnknownPosterCampaignDoesNotCrashTheHomePage() {
        returningGuest()
        // on a device an error reaching the main thread's uncaught-exception handler ends the app
        val main = Thread.currentThread()
        val before = main.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val poster = Intent(app, HomePageActivity::class.java).putExtra("defaultPage", 0).putExtra("campaignPage", "current").putExtra("posterCampaignId", "1_999")
            val home = Robolectric.buildActivity(HomePageActivity::class.java, poster).setup().get()
            assertNotNull(TestBackend.await { TestBackend.server.requests().firstOrNull { "/campaigns/1_999 -> 404" in it } })
            TestBackend.await(2) { crashes.firstOrNull() }
            assertEquals(emptyList<Throwable>(), crashes)
            assertFalse(home.isFinishing)
        } finally {
            main.uncaughtExceptionHandler = before
        }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

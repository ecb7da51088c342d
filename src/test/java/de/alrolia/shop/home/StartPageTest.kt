package de.alrolia.shop.home

import android.content.Intent
import de.alrolia.shop.TestBackend
import de.alrolia.shop.shop.clickable
import de.alrolia.shop.shop.findText
import de.alrolia.shop.shop.guestApp
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.ProductListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15: the shop tab's first page is the start page; its teasers come from the stand-in's start page, and a campaign teaser opens that campaign's product list. */
@RunWith(RobolectricTestRunner::class)
class StartPageTest {

    @Test
    fun theStartPageShowsTeasersAndOpensACampaign() {
        val app = guestApp()
        val home = Robolectric.buildActivity(HomePageActivity::class.java, Intent(app, HomePageActivity::class.java).putExtra("defaultPage", 1)).setup().get()
        assertNotNull(TestBackend.await { findText(home.window.decorView, "Die Aktionen des Tages") })
        val teaser = TestBackend.await { findText(home.window.decorView, "Nordwind") }
        clickable(teaser)!!.performClick()
        val next = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        assertEquals(ProductListActivity::class.java.name, next.component?.className)
        assertEquals("c100", next.getStringExtra("campaign_id"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

package de.alrolia.shop.home

import android.content.Intent
import de.alrolia.shop.TestBackend
import de.alrolia.shop.shop.clickable
import de.alrolia.shop.shop.findText
import de.alrolia.shop.shop.guestApp
import de.alrolia.shop.shop.laidOut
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
import org.robolectric.annotation.GraphicsMode

/**
 * Job 15: the shop tab's first page is the start page; its rows (headline, slider, teasers, banner, product teaser,
 * product carousel, navbar) come from the stand-in's start page and are laid out, and a teaser opens its campaign's product list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartPageTest {

    @Test
    fun theStartPageDrawsItsRowsAndOpensACampaign() {
        val app = guestApp()
        val home = Robolectric.buildActivity(HomePageActivity::class.java, Intent(app, HomePageActivity::class.java).putExtra("defaultPage", 1)).setup().get()
        val root = home.window.decorView
        // tall enough that the list binds every row
        assertNotNull(TestBackend.await { findText(laidOut(root, 9000), "Kategorien") })
        for (text in listOf("Die Aktionen des Tages", "Mode fuer Damen", "Jetzt entdecken", "JACKEN UND PULLOVER", "FUER ZUHAUSE", "Wohnen")) {
            assertNotNull(text, findText(root, text))
        }
        clickable(findText(root, "Jetzt entdecken"))!!.performClick()
        assertEquals("c200", TestBackend.await { shadowOf(app).nextStartedActivity }!!.getStringExtra("campaign_id"))
        clickable(findText(root, "Nordwind"))!!.performClick()
        val next = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        assertEquals(ProductListActivity::class.java.name, next.component?.className)
        assertEquals("c100", next.getStringExtra("campaign_id"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

package de.alrolia.shop.shop

import android.content.Intent
import de.alrolia.shop.TestBackend
import de.alrolia.shop.view.activity.ProductListActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 17: a campaign's product list, opened with the navigator's extras (openCampaignProducts). */
@RunWith(RobolectricTestRunner::class)
class ProductListTest {

    @Test
    fun aCampaignListShowsTheCampaignsProducts() {
        val app = guestApp()
        val extras = ProductListActivity.ProductListExtras.createArgs(campaignId = "c100", queryUrl = null, hideCategories = true, filterBrand = null)
        val list = Robolectric.buildActivity(ProductListActivity::class.java, Intent(app, ProductListActivity::class.java).putExtras(extras)).setup().get()
        val names = TestBackend.await { list.shownNames()?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Regenjacke Fjord", "Fleecepullover Skagen"), names)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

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
import org.robolectric.annotation.GraphicsMode

/** Job 17: a campaign's product list, opened with the navigator's extras (openCampaignProducts) or a start page teaser's, and a sub-category's from the shop tab; each product drawn as a tile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductListTest {

    @Test
    fun aCampaignListShowsTheCampaignsProducts() {
        val app = guestApp()
        val extras = ProductListActivity.ProductListExtras.createArgs(campaignId = "c100", queryUrl = null, hideCategories = true, filterBrand = null)
        val list = Robolectric.buildActivity(ProductListActivity::class.java, Intent(app, ProductListActivity::class.java).putExtras(extras)).setup().get()
        val names = TestBackend.await { list.shownNames().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Regenjacke Fjord", "Fleecepullover Skagen"), names)
    }

    /** The start page's campaign teaser (StartPageFragment.openProductList): its path stands as the query url, the campaign's products are listed. */
    @Test
    fun aCampaignTeasersListShowsThatCampaignsProducts() {
        val app = guestApp()
        val extras = ProductListActivity.createBundle("c200", "/campaign/c200", false, null)
        val list = Robolectric.buildActivity(ProductListActivity::class.java, Intent(app, ProductListActivity::class.java).putExtras(extras)).setup().get()
        assertEquals(listOf("Leinen-Bettwaesche Ostsee", "Kissenbezug Duene"), TestBackend.await { list.shownNames().takeIf { it.isNotEmpty() } })
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

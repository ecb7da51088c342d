package de.alrolia.shop.product_details

import android.content.Intent
import de.alrolia.shop.TestBackend
import de.alrolia.shop.shop.findText
import de.alrolia.shop.shop.guestApp
import de.alrolia.shop.shop.shownNames
import de.alrolia.shop.view.activity.ProductListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 21: a product of campaign c100's list, opened as the list opens it, shows its name. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {

    @Test
    fun aListedProductOpensItsDetails() {
        val app = guestApp()
        val extras = ProductListActivity.ProductListExtras.createArgs(campaignId = "c100", queryUrl = null, hideCategories = true, filterBrand = null)
        val list = Robolectric.buildActivity(ProductListActivity::class.java, Intent(app, ProductListActivity::class.java).putExtras(extras)).setup().get()
        TestBackend.await { list.shownNames()?.takeIf { it.isNotEmpty() } }
        list.onProductAction(0, "p1")
        val intent = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        assertEquals(ProductDetailsActivity::class.java.name, intent.component?.className)
        val pdp = Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup().get()
        assertNotNull(TestBackend.await { findText(pdp.window.decorView, "Regenjacke Fjord") })
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

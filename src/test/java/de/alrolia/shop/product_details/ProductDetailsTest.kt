package de.alrolia.shop.product_details

import android.content.Intent
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.product_details.image_zoom.ImageZoomActivity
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

    /** The product's image, tapped, opens the zoom of its gallery, every image a page. */
    @Test
    fun anImageOpensZoomed() {
        val app = guestApp()
        val args = ProductDetailsActivity.ProductDetailsIntents.createArgsForProduct("p1", null, -1, false, null)
        val pdp = Robolectric.buildActivity(ProductDetailsActivity::class.java, Intent(app, ProductDetailsActivity::class.java).putExtras(args)).setup().get()
        TestBackend.await { findText(pdp.window.decorView, "Regenjacke Fjord") }
        pdp.findViewById<android.view.View>(R.id.productSimpleDraweeView)!!.performClick()
        val intent = TestBackend.await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ImageZoomActivity::class.java.name } }!!
        val zoom = Robolectric.buildActivity(ImageZoomActivity::class.java, intent).setup().get()
        val urls = intent.getStringArrayListExtra("imageUrlList")!!
        assertEquals("https://img.shop.example/products/p1/1.jpg", urls.first())
        val pager = zoom.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.zoomViewPager)!!
        assertNotNull(TestBackend.await { pager.adapter?.itemCount?.takeIf { it == urls.size } })
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

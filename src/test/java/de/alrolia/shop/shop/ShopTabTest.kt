package de.alrolia.shop.shop

import android.content.Intent
import de.alrolia.shop.TestBackend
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

/** Job 16: the home page's shop tab (the navigator's goToShop: defaultPage 1) shows the shop's navigation categories as its tabs. */
@RunWith(RobolectricTestRunner::class)
class ShopTabTest {

    @Test
    fun theShopTabShowsTheNavigationCategories() {
        val app = guestApp()
        val home = Robolectric.buildActivity(HomePageActivity::class.java, Intent(app, HomePageActivity::class.java).putExtra("defaultPage", 1)).setup().get()
        assertNotNull(TestBackend.await { findText(home.window.decorView, "Damen") })
        assertNotNull(findText(home.window.decorView, "Wohnen"))
    }

    @Test
    fun aCategoryTabListsItsSubcategoriesAndOpensTheirProducts() {
        val app = guestApp()
        val home = Robolectric.buildActivity(HomePageActivity::class.java, Intent(app, HomePageActivity::class.java).putExtra("defaultPage", 1)).setup().get()
        (TestBackend.await { findText(home.window.decorView, "Damen") }!!.parent as android.view.View).performClick()
        clickable(TestBackend.await { findText(home.window.decorView, "Jacken") })!!.performClick()
        val next = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        assertEquals(ProductListActivity::class.java.name, next.component?.className)
        assertEquals("Jacken", next.getStringExtra("headerText"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

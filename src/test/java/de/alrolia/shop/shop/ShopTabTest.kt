package de.alrolia.shop.shop

import android.content.Intent
import de.alrolia.shop.TestBackend
import de.alrolia.shop.view.activity.HomePageActivity
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

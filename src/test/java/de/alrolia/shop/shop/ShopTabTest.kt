/*
 * Checks the home page's shop tab for a guest. The home page is started with defaultPage 1, and
 * the category names are awaited because they appear only after the backend answers. Tapping a
 * category and then a sub-category starts ProductListActivity. The test captures that intent and
 * builds the list from it, so the list it checks gets exactly the extras the tab sent.
 */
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
import org.robolectric.annotation.GraphicsMode

/** Job 16: the home page's shop tab (the navigator's goToShop: defaultPage 1) shows the shop's navigation categories as its tabs. */
@RunWith(RobolectricTestRunner::class)
class ShopTabTest {

    @Test
    fun theShopTabShowsTheNavigationCategories() {
        val app = guestApp()
        val home = Robolectric.buildActivity(HomePageActivity::class.java, Intent(app, HomePageActivity::class.java).putExtra("defaultPage", 1)).setup().get()
        // The wait repeats findText until it returns a view; Wohnen is then checked without
        // waiting.
        assertNotNull(TestBackend.await { findText(home.window.decorView, "Damen") })
        assertNotNull(findText(home.window.decorView, "Wohnen"))
    }

    /**
     * Native graphics are turned on for this test only.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCategoryTabListsItsSubcategoriesAndOpensTheirProducts() {
        val app = guestApp()
        val home = Robolectric.buildActivity(HomePageActivity::class.java, Intent(app, HomePageActivity::class.java).putExtra("defaultPage", 1)).setup().get()
        (TestBackend.await { findText(home.window.decorView, "Damen") }!!.parent as android.view.View).performClick()
        // The sub-category is found by its text, and clickable gives the view to tap; the !! fails
        // the test if none is found.
        clickable(TestBackend.await { findText(home.window.decorView, "Jacken") })!!.performClick()
        // The intent is popped from the started-activity queue and reused at 517.
        val next = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        assertEquals(ProductListActivity::class.java.name, next.component?.className)
        // The headerText extra carries the sub-category's name.
        assertEquals("Jacken", next.getStringExtra("headerText"))
        // the sub-category's one product is drawn, not all of Damen's
        val list = Robolectric.buildActivity(ProductListActivity::class.java, next).setup().get()
        // Only Jacken's single product is expected in the list.
        assertEquals(listOf("Regenjacke Fjord"), TestBackend.await { list.shownNames().takeIf { it.isNotEmpty() } })
    }

    companion object {
        /**
         * The backend starts once for the class, before any test runs.
         */
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

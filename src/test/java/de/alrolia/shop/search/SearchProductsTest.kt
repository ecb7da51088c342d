/*
 * Each test builds the search screen for a fresh guest app, sets the term and fires the keyboard's
 * search action. It then follows the started activity into the product list and compares the names
 * shown in order. Paging is tested by lowering the shared backend's page limit and restoring it in
 * finally, since the server lives for the whole class.
 */
package de.alrolia.shop.search

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import de.alrolia.shop.TestBackend
import de.alrolia.shop.shop.guestApp
import de.alrolia.shop.shop.shownNames
import de.alrolia.shop.view.activity.ProductListActivity
import de.alrolia.shop.view.search.SearchProductsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 19: the search screen as the home toolbar opens it; a submitted term opens the results list, each hit drawn as a tile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchProductsTest {

    /**
     * Fails the test unless the next started activity is the product list; returns that list set
     * up with the started intent.
     */
    private fun search(text: String): ProductListActivity {
        val app = guestApp()
        val search = Robolectric.buildActivity(SearchProductsActivity::class.java, Intent(app, SearchProductsActivity::class.java)).setup().get()
        search.binding.searchInput.setText(text)
        // Fires the editor action as the keyboard's search key would, not a button.
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Polled, since the list may start only after an asynchronous step; !! fails when none is
        // started.
        val results = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        assertEquals(ProductListActivity::class.java.name, results.component!!.className)
        return Robolectric.buildActivity(ProductListActivity::class.java, results).setup().get()
    }

    @Test
    fun aSearchByTextShowsTheMatchingProducts() {
        val list = search("Fjord")
        // takeIf makes await keep polling while the list is still empty.
        assertEquals(listOf("Regenjacke Fjord"), TestBackend.await { list.shownNames().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aSearchByABrandSuggestionShowsThatBrandsProducts() {
        val list = search("Linnea")
        assertEquals(listOf("Leinen-Bettwaesche Ostsee", "Kissenbezug Duene"), TestBackend.await { list.shownNames().takeIf { it.isNotEmpty() } })
    }

    /** Pages of two hits: the list at its end asks for the next page, and all four hits of "e" are drawn. */
    @Test
    fun aFurtherPageIsDrawnAfterTheFirst() {
        // With four hits and pages of two, the list must request a second page to draw all four.
        TestBackend.server.pageLimit = 2
        try {
            val list = search("e")
            // If four names never appear, the names shown so far are used, so the failure message
            // shows what was drawn.
            val names = TestBackend.await { list.shownNames().takeIf { it.size == 4 } } ?: list.shownNames()
            assertEquals(listOf("Regenjacke Fjord", "Fleecepullover Skagen", "Leinen-Bettwaesche Ostsee", "Kissenbezug Duene"), names)
            // The trailing "&" on each part stops a longer term or offset from matching "search=e"
            // or "offset=2".
            assertTrue(TestBackend.server.requests().any { "/v2/search?" in it && "search=e&" in it && "offset=2&" in it })
        } finally {
            // Reset in finally so later tests in the class get full pages even if this one fails.
            TestBackend.server.pageLimit = 100
        }
    }

    @Test
    fun aSearchWithNoHitShowsTheEmptyState() {
        val list = search("Zeltplane")
        // The await result is ignored; the next line asserts the visibility itself.
        TestBackend.await { list.binding.emptyText.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.VISIBLE, list.binding.emptyText.visibility)
        assertEquals(emptyList<String>(), list.shownNames())
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

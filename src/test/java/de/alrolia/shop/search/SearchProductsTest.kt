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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 19: the search screen as the home toolbar opens it; a submitted term opens the results list. */
@RunWith(RobolectricTestRunner::class)
class SearchProductsTest {

    private fun search(text: String): ProductListActivity {
        val app = guestApp()
        val search = Robolectric.buildActivity(SearchProductsActivity::class.java, Intent(app, SearchProductsActivity::class.java)).setup().get()
        search.binding.searchInput.setText(text)
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        assertEquals(ProductListActivity::class.java.name, results.component!!.className)
        return Robolectric.buildActivity(ProductListActivity::class.java, results).setup().get()
    }

    @Test
    fun aSearchByTextShowsTheMatchingProducts() {
        val list = search("Fjord")
        assertEquals(listOf("Regenjacke Fjord"), TestBackend.await { list.shownNames()?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aSearchByABrandSuggestionShowsThatBrandsProducts() {
        val list = search("Linnea")
        assertEquals(listOf("Leinen-Bettwaesche Ostsee", "Kissenbezug Duene"), TestBackend.await { list.shownNames()?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aSearchWithNoHitShowsTheEmptyState() {
        val list = search("Zeltplane")
        TestBackend.await { list.binding.emptyText.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.VISIBLE, list.binding.emptyText.visibility)
        assertEquals(emptyList<String>(), list.shownNames())
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

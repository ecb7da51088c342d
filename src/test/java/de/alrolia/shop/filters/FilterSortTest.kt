/*
 * Runs two filter flows on a guest's search results for "e", which start with four products. The
 * first goes through the filter screen: brand screen, its result fed back, a price sort, the apply
 * count, and the result handed to the list, which then shows two products ordered by price. The
 * second starts the colour and size screens directly over the values the filter screen loaded, and
 * hands their result intents to the list under the filter request. Robolectric does not route
 * activity results, so each receiveResult call does that delivery by hand.
 */
package de.alrolia.shop.filters

import android.app.Activity
import android.content.Intent
import android.widget.RadioButton
import de.alrolia.shop.TestBackend
import de.alrolia.shop.filters.view.FilterBrandActivity
import de.alrolia.shop.filters.view.FilterColorActivity
import de.alrolia.shop.filters.view.FilterSizeActivity
import de.alrolia.shop.view.adapter.ColorFilterAdapter
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.filters.view.FiltersProductListNewActivity
import de.alrolia.shop.shop.findText
import de.alrolia.shop.shop.clickable
import de.alrolia.shop.shop.guestApp
import de.alrolia.shop.shop.shownNames
import de.alrolia.shop.view.activity.ProductListActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 18: from a product list to the filter screen, a brand and a sort chosen, the list narrowed and ordered. */
@RunWith(RobolectricTestRunner::class)
class FilterSortTest {

    @Test
    fun aBrandFilterAndAPriceSortNarrowAndOrderTheList() {
        val app = guestApp()
        // the search screen's results for "e", which every product name holds
        val open = Intent(app, ProductListActivity::class.java).putExtra("searchText", "e").putExtra("hide_categories", false).putExtra("headerText", "e")
        val list = Robolectric.buildActivity(ProductListActivity::class.java, open).setup().get()
        // Four is the number of products whose name holds an e; takeIf keeps the wait going while
        // the list is empty.
        assertEquals(4, TestBackend.await { list.shownNames()?.takeIf { it.isNotEmpty() } }?.size)

        list.binding.filterButton.performClick()
        // The filter button starts the filter screen for a result; the recorded request supplies
        // the intent to build it and the request to answer.
        val toFilters = TestBackend.await { shadowOf(list).nextStartedActivityForResult }!!
        val filters = Robolectric.buildActivity(FiltersProductListNewActivity::class.java, toFilters.intent).setup().get()
        // The apply button's label carries the match count; once it contains 4, the filter values
        // are loaded.
        TestBackend.await { filters.binding.applyButton.text.toString().takeIf { it.contains("4") } }

        filters.binding.textViewBrandSearch.performClick()
        val toBrands = shadowOf(filters).nextStartedActivityForResult!!
        assertEquals(FilterBrandActivity::class.java.name, toBrands.intent.component!!.className)
        val brands = Robolectric.buildActivity(FilterBrandActivity::class.java, toBrands.intent).setup().get()
        clickable(TestBackend.await { findText(brands.window.decorView, "Linnea") })!!.performClick()
        brands.binding.saveChanges.performClick()
        // Hands the brand screen's result intent to the filter screen as the answer to its brand
        // request.
        shadowOf(filters).receiveResult(toBrands.intent, Activity.RESULT_OK, shadowOf(brands).resultIntent)
        (0 until filters.binding.radioGroup.childCount).map { filters.binding.radioGroup.getChildAt(it) as RadioButton }
            .first { it.text == "Preis aufsteigend" }.performClick()
        // Linnea alone leaves two products, so the label is polled until it contains 2.
        val counted = TestBackend.await { filters.binding.applyButton.text.toString().takeIf { it.contains("2") } }
        // The label itself is the failure message, so a wrong count shows what the button said.
        assertEquals(filters.binding.applyButton.text.toString(), true, counted != null)

        filters.binding.applyButton.performClick()
        // The filter screen's own result code and intent go back to the list under its original
        // request.
        shadowOf(list).receiveResult(toFilters.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        val names = TestBackend.await { list.shownNames()?.takeIf { it.size == 2 } }
        // Ascending price puts Kissenbezug Duene before Leinen-Bettwaesche Ostsee.
        assertEquals(listOf("Kissenbezug Duene", "Leinen-Bettwaesche Ostsee"), names)
    }

    /** Nothing in the app opens the colour and size screens: they start on their own over the values the filter screen loaded. */
    @Test
    fun aColourAndASizeTickedOnTheirScreensNarrowTheList() {
        val app = guestApp()
        val open = Intent(app, ProductListActivity::class.java).putExtra("searchText", "e").putExtra("hide_categories", false).putExtra("headerText", "e")
        val list = Robolectric.buildActivity(ProductListActivity::class.java, open).setup().get()
        TestBackend.await { list.shownNames()?.takeIf { it.size == 4 } }
        list.binding.filterButton.performClick()
        val toFilters = TestBackend.await { shadowOf(list).nextStartedActivityForResult }!!
        val filters = Robolectric.buildActivity(FiltersProductListNewActivity::class.java, toFilters.intent).setup().get()
        TestBackend.await { filters.binding.applyButton.text.toString().takeIf { it.contains("4") } }

        // Opened with a bare intent, the colour screen lists Blau, Schwarz and Weiss, the colour
        // values loaded by the filter screen just before.
        val colours = Robolectric.buildActivity(FilterColorActivity::class.java, Intent(app, FilterColorActivity::class.java)).setup().get()
        assertEquals(listOf("Blau", "Schwarz", "Weiss"), (colours.binding.recyclerViewFilter.adapter as ColorFilterAdapter).items.map { (it as FilterValue).name })
        clickable(TestBackend.await { findText(colours.window.decorView, "Blau") })!!.performClick()
        colours.findViewById<android.view.View>(de.alrolia.shop.R.id.saveChanges)!!.performClick()
        // the colour screen answers in the filter screen's form
        shadowOf(list).receiveResult(toFilters.intent, shadowOf(colours).resultCode, shadowOf(colours).resultIntent)
        // Blau leaves two of the four products.
        assertEquals(listOf("Regenjacke Fjord", "Kissenbezug Duene"), TestBackend.await { list.shownNames()?.takeIf { it.size == 2 } })

        // the size screen, over the same values, adds size 40 to the blue ones; the list asks for filters again
        val sizes = Robolectric.buildActivity(FilterSizeActivity::class.java, Intent(app, FilterSizeActivity::class.java)).setup().get()
        clickable(TestBackend.await { findText(sizes.window.decorView, "40") })!!.performClick()
        sizes.findViewById<android.view.View>(de.alrolia.shop.R.id.saveChanges)!!.performClick()
        list.binding.filterButton.performClick()
        val again = TestBackend.await { shadowOf(list).nextStartedActivityForResult }!!
        // The second filter-button click gives a fresh request to answer; blue together with size
        // 40 leaves one product.
        shadowOf(list).receiveResult(again.intent, shadowOf(sizes).resultCode, shadowOf(sizes).resultIntent)
        assertEquals(listOf("Regenjacke Fjord"), TestBackend.await { list.shownNames()?.takeIf { it.size == 1 } })
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

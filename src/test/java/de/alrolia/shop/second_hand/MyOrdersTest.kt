/*
 * boughtItems logs in through accountTab and opens the hub straight on my orders via the
 * OPEN_MY_ORDERS extra. It waits for the list's adapter to hold rows, then lays the root out until
 * every position has a bound row, and reads each row's product description. The two tests compare
 * the lists of two customers in order.
 */
package de.alrolia.shop.second_hand

import android.content.Intent
import android.widget.TextView
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.shop.laidOut
import de.alrolia.shop.view.activity.SecondHandActivity
import de.alrolia.shop.view.fragment.MyOrdersListingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 33: my orders (the navigator's my-orders tab of the hub) lists the products the logged-in customer bought in the shop. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class MyOrdersTest {
    /** Logs in as [email] and opens my orders: the names its laid-out rows show. */
    private fun boughtItems(email: String, password: String): List<String> {
        accountTab(email, password)
        val hub = SecondHandScreen(Intent(app, SecondHandActivity::class.java).putExtra("OPEN_MY_ORDERS", true))
        val rv = TestBackend.await { hub.current as? MyOrdersListingFragment }!!.binding!!.recyclerView
        // takeIf keeps polling while the orders have not arrived; a list that stays empty fails at
        // !!.
        val count = TestBackend.await { rv.adapter?.itemCount?.takeIf { it > 0 } }!!
        // return@await null abandons an attempt as soon as one row is unbound, so await lays out
        // again and retries; a row that never binds fails at !!.
        val rows = TestBackend.await { laidOut(hub.root); (0 until count).map { rv.findViewHolderForAdapterPosition(it)?.itemView ?: return@await null } }!!
        return rows.map { it.findViewById<TextView>(R.id.product_description)!!.text.toString() }
    }

    @Test
    fun myOrdersListsTheItemsAnnaBought() {
        assertEquals(listOf("Regenjacke Fjord", "Kissenbezug Duene"), boughtItems("anna@example.test", "Anna#2026"))
    }

    @Test
    fun anotherCustomersListHoldsOnlyHisPurchases() {
        assertEquals(listOf("Leinen-Bettwaesche Ostsee"), boughtItems("ben@example.test", "Ben#2026"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

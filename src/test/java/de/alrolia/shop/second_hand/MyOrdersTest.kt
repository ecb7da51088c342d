package de.alrolia.shop.second_hand

import android.content.Intent
import de.alrolia.shop.TestBackend
import de.alrolia.shop.view.activity.SecondHandActivity
import de.alrolia.shop.view.fragment.MyOrdersListingFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 33: my orders (the navigator's my-orders tab of the hub) lists the second-hand products. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersTest {
    @Test
    fun myOrdersListsTheProducts() {
        accountTab()
        val hub = SecondHandScreen(Intent(app, SecondHandActivity::class.java).putExtra("OPEN_MY_ORDERS", true))
        val orders = TestBackend.await { hub.current as? MyOrdersListingFragment }!!
        val count = TestBackend.await { orders.binding?.recyclerView?.adapter?.itemCount?.takeIf { it > 0 } }
        println("[my orders] $count")
        assertTrue((count ?: 0) >= 2)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

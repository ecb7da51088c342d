package de.alrolia.shop.second_hand

import android.graphics.Canvas
import androidx.lifecycle.ViewModelProvider
import de.alrolia.shop.ComposeScreen
import de.alrolia.shop.TestBackend
import de.alrolia.shop.my_sales.ui.MySalesFragment
import de.alrolia.shop.my_sales.ui.MySalesState
import de.alrolia.shop.my_sales.ui.MySalesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 37: my sales lists the orders buyers placed; the seller confirms one and gets its label, and marks a Deutsche Post one sent. */
@RunWith(RobolectricTestRunner::class)
class MySalesTest {
    private fun mySales(): SecondHandScreen {
        accountTab()
        val hub = SecondHandScreen()
        hub.await("My sales")
        ComposeScreen.click("My sales", hub.root)
        assertTrue(TestBackend.await { hub.current as? MySalesFragment } != null)
        assertTrue(hub.texts().toString(), hub.await("Wollmantel"))
        return hub
    }

    @Test
    fun theSellerConfirmsAnOrderAndSavesItsLabel() {
        val hub = mySales()
        // The order's product holds the seller's original image (sho1 has no user images) for the screen to show.
        val sales = ViewModelProvider(hub.current as MySalesFragment)[MySalesViewModel::class.java]
        val order = (sales.uiState.value as MySalesState.DataRetrieved).displayMySalesOrders.single { it.orderId == "sho1" }
        assertEquals("https://img.shop.example/secondhand/sh1/1.jpg", order.orderItems.single().imgUrl)
        // The open order's confirm button opens the confirmation sheet, whose button (the last one) confirms it.
        assertTrue(ComposeScreen.click("1 confirm order items", hub.root))
        TestBackend.await(2) { null }
        assertTrue(ComposeScreen.click("1 confirm order items", hub.root, nth = 1))
        TestBackend.await { TestBackend.server.sellerOrder("sho1")!!.takeIf { "\"alias\":\"confirmed\"" in it } }
        assertTrue(TestBackend.server.sellerOrder("sho1")!!.contains("\"alias\":\"confirmed\""))
        // The confirmed order shows its shipping details with the label the stand-in serves, and the label is saved.
        assertTrue(TestBackend.server.requests().any { it.startsWith("GET /seller/account/orders/sho1/labels") })
        assertTrue(hub.texts().toString(), hub.await("Shipping details") && ComposeScreen.click("Shipping details", hub.root))
        assertTrue(hub.texts().toString(), hub.await("Download qr code"))
        // Confirmed now, it is to be sent within 72 hours of the confirmation.
        val due = java.text.SimpleDateFormat("dd.MM.yyyy").format(java.util.Date(System.currentTimeMillis() + 72 * 3600_000L))
        assertTrue(hub.texts().toString(), hub.texts().any { due in it })
    }

    @Test
    fun backFromAnOrdersDetailsReturnsToTheList() {
        val hub = mySales()
        // The order's header opens its details; back returns to the list, still within my sales.
        assertTrue(ComposeScreen.click("sho1", hub.root))
        assertTrue(hub.texts().toString(), hub.await("Order details"))
        TestBackend.await(1) { null }
        hub.activity.onBackPressedDispatcher.onBackPressed()
        // Robolectric's window draws no frame, and Compose lays out (and so composes the list's rows) when drawn: the screen is drawn as a device's window does.
        val list = TestBackend.await { hub.root.draw(Canvas()); (hub.current is MySalesFragment && "Order details" !in hub.texts() && "Wollmantel" in hub.texts()).takeIf { it } }
        assertTrue("${hub.current} ${hub.texts()}", list == true)
    }

    @Test
    fun theSellerMarksADeutschePostOrderSent() {
        val hub = mySales()
        assertTrue(hub.texts().toString(), ComposeScreen.scrollTo("Fill dhl form", hub.root))
        assertTrue(ComposeScreen.click("Fill dhl form", hub.root))
        TestBackend.await { TestBackend.server.sellerOrder("sho2")!!.takeIf { "\"alias\":\"sent\"" in it } }
        assertTrue(TestBackend.server.sellerOrder("sho2")!!.contains("\"alias\":\"sent\""))
        assertTrue(hub.texts().toString(), hub.await("Order confirmed"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            TestBackend.start()
        }
    }
}

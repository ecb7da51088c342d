/*
 * One test opens my products from the hub, waits for the seller's listing title and prints the
 * shown texts. It then asserts that listing is present and another seller's listing is absent.
 */
package de.alrolia.shop.second_hand

import de.alrolia.shop.ComposeScreen
import de.alrolia.shop.TestBackend
import de.alrolia.shop.view.ui.second_hand.my_products.MyProductsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 36: my products lists the seller's own listings. */
@RunWith(RobolectricTestRunner::class)
class MyProductsTest {
    @Test
    fun myProductsListsTheSellersListings() {
        accountTab()
        val hub = SecondHandScreen()
        hub.await("My products")
        ComposeScreen.click("My products", hub.root)
        assertTrue(TestBackend.await { hub.current as? MyProductsFragment } != null)
        // The result is ignored; the assertion below reports the shown texts if the title never
        // appears.
        TestBackend.await { hub.texts().firstOrNull { "Wollmantel" in it } }
        println("[my products] " + hub.texts())
        assertTrue(hub.texts().toString(), hub.texts().any { "Wollmantel" in it })
        // Another seller's listing is not among them.
        assertFalse(hub.texts().any { "Kinderjacke" in it })
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

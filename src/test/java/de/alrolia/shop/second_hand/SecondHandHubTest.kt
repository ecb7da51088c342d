package de.alrolia.shop.second_hand

import de.alrolia.shop.ComposeScreen
import de.alrolia.shop.TestBackend
import de.alrolia.shop.my_seller_account.ui.MySellerAccountSettingsFragment
import de.alrolia.shop.payments.ui.PaymentsFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 34: the second-hand hub lists the seller's pages. */
@RunWith(RobolectricTestRunner::class)
class SecondHandHubTest {
    @Test
    fun theHubListsTheSellerPages() {
        accountTab()
        val hub = SecondHandScreen()
        assertTrue(hub.current is MySellerAccountSettingsFragment)
        assertTrue(hub.texts().toString(), hub.await("My products") && hub.await("My sales") && hub.await("My seller profile"))
        // A row opens its page on the hub's navigation graph.
        ComposeScreen.click("Payments", hub.root)
        assertTrue(TestBackend.await { hub.current as? PaymentsFragment } != null)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            TestBackend.start()
        }
    }
}

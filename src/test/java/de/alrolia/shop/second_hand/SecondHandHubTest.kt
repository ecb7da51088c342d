package de.alrolia.shop.second_hand

import de.alrolia.shop.ComposeScreen
import de.alrolia.shop.TestBackend
import de.alrolia.shop.my_seller_account.ui.MySellerAccountSettingsFragment
import de.alrolia.shop.payments.ui.PaymentsFragment
import de.alrolia.shop.view.activity.ShoppingBagActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 34: the second-hand hub lists the seller's pages. */
@RunWith(RobolectricTestRunner::class)
class SecondHandHubTest {
    @Test
    fun theHubListsTheSellerPages() {
        accountTab()
        val hub = SecondHandScreen()
        assertTrue(hub.current is MySellerAccountSettingsFragment)
        assertTrue(hub.texts().toString(), hub.await("My products") && hub.await("My sales") && hub.await("My seller profile"))
        // Anna is logged in: the bag icon opens her shopping bag, not the login popup.
        while (shadowOf(app).nextStartedActivity != null) Unit
        assertTrue(ComposeScreen.click("bagIcon", hub.root))
        assertEquals(ShoppingBagActivity::class.java.name, TestBackend.await { shadowOf(app).nextStartedActivity }?.component?.className)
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

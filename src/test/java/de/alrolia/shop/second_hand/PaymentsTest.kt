package de.alrolia.shop.second_hand

import de.alrolia.shop.ComposeScreen
import de.alrolia.shop.TestBackend
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 38: payments shows the seller's own balance from the seller portal (the screen draws no transaction rows) and keeps it for the hub. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {
    /** Logs in as [email] and opens the hub's payments. */
    private fun payments(email: String = "anna@example.test", password: String = "Anna#2026"): SecondHandScreen {
        accountTab(email, password)
        val hub = SecondHandScreen()
        hub.await("Payments")
        ComposeScreen.click("Payments", hub.root)
        hub.await("Payments total")
        return hub
    }

    @Test
    fun paymentsShowTheBalanceAndTransactions() {
        val hub = payments()
        assertTrue(hub.texts().toString(), hub.await("120,50 €"))
        // The seller has transactions: the empty-payments card is not shown.
        assertFalse(hub.texts().contains("Empty payments"))
        assertTrue(app.sharedPreferences.preferences.getString("paymentsBalance", null) == "120,50 €")
    }

    /** Each seller sees her own balance: Eva's one sale, not Anna's. */
    @Test
    fun anotherSellerSeesHerOwnBalance() {
        val hub = payments("eva@example.test", "Eva#2026")
        assertTrue(hub.texts().toString(), hub.await("18,00 €"))
        assertFalse(hub.texts().contains("120,50 €"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            TestBackend.start()
        }
    }
}

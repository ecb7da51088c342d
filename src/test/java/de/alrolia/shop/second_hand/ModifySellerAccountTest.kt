/*
 * Both tests open the seller's profile form through profile(), edit fields by retyping their shown
 * text and press update. One checks the backend's account 1001 gains the new city, description and
 * payout option, that the hub returns to settings, and that reopening reads the stored text. The
 * other empties the last name and checks the refusal text shows, the form stays and the stored
 * record keeps the old name.
 */
package de.alrolia.shop.second_hand

import de.alrolia.shop.ComposeScreen
import de.alrolia.shop.TestBackend
import de.alrolia.shop.my_seller_account.ui.MySellerAccountSettingsFragment
import de.alrolia.shop.view.fragment.ModifyMySellerAccountFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 39: the seller edits the profile; the change is stored, an emptied required field is refused. */
@RunWith(RobolectricTestRunner::class)
class ModifySellerAccountTest {
    /**
     * Waits for "Becker" so the form has loaded the stored account before any retype; retype finds
     * fields by their current text.
     */
    private fun profile(): SecondHandScreen {
        accountTab()
        val hub = SecondHandScreen()
        hub.await("My seller profile")
        ComposeScreen.click("My seller profile", hub.root)
        TestBackend.await { hub.current as? ModifyMySellerAccountFragment }!!
        hub.await("Becker")
        return hub
    }

    @Test
    fun theEditedProfileAddressAndPayoutAreStored() {
        val hub = profile()
        // The old text must already be shown, or retype returns false.
        assertTrue(ComposeScreen.retype("Gut erhaltene Kleidung", "Kaum getragen", hub.root))
        assertTrue(ComposeScreen.scrollTo("Hamburg", hub.root))
        assertTrue(ComposeScreen.retype("Hamburg", "Kiel", hub.root))
        assertTrue(ComposeScreen.scrollTo("Update seller account", hub.root))
        // Unticking the gift-card box picks the HyperWallet payout.
        assertTrue(ComposeScreen.toggleBefore("Gift card checkmark first", hub.root))
        assertTrue(ComposeScreen.click("Update seller account", hub.root))
        // Polls until the city reads Kiel; a missing account throws inside the block through !!.
        TestBackend.await { TestBackend.server.sellerAccount("1001")!!.takeIf { "\"city\":\"Kiel\"" in it } }
        val stored = TestBackend.server.sellerAccount("1001")!!
        assertTrue(stored, "\"city\":\"Kiel\"" in stored && "\"description\":\"Kaum getragen\"" in stored && "\"payoutOption\":\"hyperwallet\"" in stored)
        // A successful update brings the hub back to the settings fragment.
        assertTrue(TestBackend.await { hub.current as? MySellerAccountSettingsFragment } != null)
        // Opened again, the profile reads the stored account.
        ComposeScreen.click("My seller profile", hub.root)
        assertTrue(hub.texts().toString(), hub.await("Kaum getragen"))
    }

    @Test
    fun anEmptiedRequiredFieldIsRefused() {
        val hub = profile()
        // Its result is not checked; the refusal text shows the effect.
        ComposeScreen.retype("Becker", "", hub.root)
        assertTrue(ComposeScreen.scrollTo("Update seller account", hub.root))
        ComposeScreen.click("Update seller account", hub.root)
        assertTrue(hub.texts().toString(), hub.await("Required fields missing"))
        assertTrue(hub.current is ModifyMySellerAccountFragment)
        // The refused update left the stored last name unchanged.
        assertTrue(TestBackend.server.sellerAccount("1001")!!.contains("\"lastName\":\"Becker\""))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            TestBackend.start()
        }
    }
}

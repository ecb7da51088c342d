package de.alrolia.shop.second_hand

import android.content.Intent
import de.alrolia.shop.ComposeScreen
import de.alrolia.shop.TestBackend
import de.alrolia.shop.view.activity.SecondHandActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 35: sell a product (the hub's sell-a-product tab) shows the Alrolia-item card, which picks a shop order to resell. */
@RunWith(RobolectricTestRunner::class)
class SellProductTest {
    @Test
    fun theSellTabShowsTheAlroliaItemCard() {
        accountTab()
        val hub = SecondHandScreen(Intent(app, SecondHandActivity::class.java).putExtra("OPEN_SELL_A_PRODUCT", true))
        // The card draws its picture by number (2131231642, pinned in public.xml).
        assertTrue(hub.texts().toString(), hub.await("Alrolia item"))
        assertTrue(ComposeScreen.click("Alrolia item", hub.root))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            TestBackend.start()
        }
    }
}

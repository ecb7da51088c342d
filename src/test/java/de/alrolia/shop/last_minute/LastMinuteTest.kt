package de.alrolia.shop.last_minute

import android.os.SystemClock
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.login.LoginScreen
import de.alrolia.shop.remoteConfigWith
import de.alrolia.shop.shop.clickable
import de.alrolia.shop.shop.findText
import de.alrolia.shop.shop.guestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 23 (nothing in the app starts it): the last-minute screen, started as Android would, lists the stand-in's deals. */
@RunWith(RobolectricTestRunner::class)
class LastMinuteTest {

    /** A guest's deck, once it shows the stand-in's Linnea deal. */
    private fun guestDeck(): LastMinuteActivity {
        guestApp()
        remoteConfigWith()
        val screen = Robolectric.buildActivity(LastMinuteActivity::class.java).setup().get()
        assertNotNull(TestBackend.await { findText(screen.window.decorView, "Linnea") })
        return screen
    }

    @Test
    fun theDeckListsTheLastMinuteDeals() {
        val screen = guestDeck()
        assertNotNull(findText(screen.window.decorView, "135x200"))
    }

    /** Anna swipes the Linnea deal to the right: the added-to-cart dialog shows and the deal's size is in her bag. */
    @Test
    fun aDealSwipedRightGoesIntoTheBag() {
        LoginScreen().submit("anna@example.test", "Anna#2026")
        remoteConfigWith()
        val screen = Robolectric.buildActivity(LastMinuteActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.productLists)!!
        val row = TestBackend.await { findText(list, "Linnea") }!!
        TestBackend.await(2) { null } // the deck's first ticks re-attach the swipe helper
        val card = list.findContainingItemView(row)!!
        val y = card.top + card.height / 2f
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) = list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (x in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + x * list.width * 0.08f)
        touch(MotionEvent.ACTION_UP, 10f + list.width * 0.8f)
        val dialog = TestBackend.await { screen.supportFragmentManager.fragments.first().childFragmentManager.fragments.firstOrNull { it is AddedToCartDialog } }
        assertNotNull(dialog)
        val bag = TestBackend.await { TestBackend.server.bag("anna@example.test").takeIf { it.isNotEmpty() } }
        assertEquals(listOf("p3-135"), bag?.map { it.variantId })
    }

    /** Another shopper's app reserves the second deal of the collection (as its add-to-cart does): this deck marks it reserved. */
    @Test
    fun aDealReservedElsewhereIsMarkedReserved() {
        val screen = guestDeck()
        val listing = screen.supportFragmentManager.fragments.first().childFragmentManager.fragments.first { it is LastMinuteProductListingFragment }
        val deck = ViewModelProvider(listing)[LastMinuteListingViewModel::class.java]
        Thread { deck.repository.markReserved("p2") }.apply { start() }.join()
        assertNotNull(TestBackend.await { (deck.listingState.value as? ListingState.Products)?.products?.firstOrNull { it.id == "p2" && it.isProductReserved } })
    }

    /** Ben taps a deal: its detail page shows the product from the shop, and its add-to-cart button puts the deal in his bag. */
    @Test
    fun aTappedDealOpensItsDetailPage() {
        LoginScreen().submit("ben@example.test", "Ben#2026")
        remoteConfigWith()
        val screen = Robolectric.buildActivity(LastMinuteActivity::class.java).setup().get()
        clickable(TestBackend.await { findText(screen.window.decorView, "40") })!!.performClick()
        assertNotNull(TestBackend.await { findText(screen.window.decorView, "Regenjacke Fjord") })
        TestBackend.await(1) { null } // the page's countdown starts
        screen.findViewById<android.view.View>(R.id.add_to_cart_button)!!.performClick()
        val bag = TestBackend.await { TestBackend.server.bag("ben@example.test").takeIf { it.isNotEmpty() } }
        assertEquals(listOf("p1-40"), bag?.map { it.variantId })
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            TestBackend.start()
        }
    }
}

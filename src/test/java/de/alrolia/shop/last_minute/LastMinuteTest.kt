package de.alrolia.shop.last_minute

import de.alrolia.shop.TestBackend
import de.alrolia.shop.remoteConfigWith
import de.alrolia.shop.shop.findText
import de.alrolia.shop.shop.guestApp
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 23 (nothing in the app starts it): the last-minute screen, started as Android would, lists the stand-in's deals. */
@RunWith(RobolectricTestRunner::class)
class LastMinuteTest {

    @Test
    fun theDeckListsTheLastMinuteDeals() {
        guestApp()
        remoteConfigWith()
        val screen = Robolectric.buildActivity(LastMinuteActivity::class.java).setup().get()
        assertNotNull(TestBackend.await { findText(screen.window.decorView, "Linnea") })
        assertNotNull(findText(screen.window.decorView, "135x200"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            TestBackend.start()
        }
    }
}

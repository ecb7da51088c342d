/*
 * Robolectric tests of the credits popup's two choices and its back handling. popup builds the
 * activity without an intent and waits until its Compose content shows text. The tests then read
 * and tap that content through ComposeScreen and check isFinishing and the result code the shadow
 * activity records.
 */
package de.alrolia.shop.account

import android.app.Activity
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.view.alrolia_credits.AlroliaCreditsPopupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import de.alrolia.shop.ComposeScreen
import org.robolectric.Shadows.shadowOf

/** Job 32: the credits popup the returns completion opens for a result: keep the gift card (OK) or take Alrolia credits (cancelled); back does nothing. */
@RunWith(RobolectricTestRunner::class)
class CreditsPopupTest {
    /**
     * Waiting for any shown text makes sure the first composition has run before the tests read or
     * click.
     */
    private fun popup() = Robolectric.buildActivity(AlroliaCreditsPopupActivity::class.java).setup().get()
        .also { TestBackend.await { ComposeScreen.texts().takeIf { t -> t.isNotEmpty() } } }

    @Test
    fun cancellingTheGiftCardReturnsOk() {
        val popup = popup()
        // The shown texts serve as the assertion message, so a failure prints what the screen
        // held.
        assertTrue(ComposeScreen.texts().toString(), popup.getString(R.string.alrolia_credits_title) in ComposeScreen.texts())
        popup.onBackPressed()
        // Back must leave the popup open, so isFinishing stays false.
        assertFalse(popup.isFinishing)
        assertTrue(ComposeScreen.click(popup.getString(R.string.cancel_giftcard)))
        assertTrue(popup.isFinishing)
        // shadowOf exposes the result code the popup set before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(popup).resultCode)
    }

    @Test
    fun choosingCreditsReturnsCancelled() {
        val popup = popup()
        assertTrue(ComposeScreen.click(popup.getString(R.string.alrolia_credits)))
        assertTrue(popup.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(popup).resultCode)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

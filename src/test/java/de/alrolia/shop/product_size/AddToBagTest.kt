/*
 * Logs a user in, opens p1's details and taps add to bag with no size chosen. It then finds the
 * sheet tagged "SizeDialog" and taps the row that shows the given size text. Both tests read the
 * bag that TestBackend holds for that user afterwards. Tapping a sold-out size leaves the sheet
 * open and puts no p1-42 variant into the bag. Tapping an available size puts variant p1-38 into
 * the bag.
 */
package de.alrolia.shop.product_size

import android.content.Intent
import androidx.fragment.app.DialogFragment
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.login.LoginScreen
import de.alrolia.shop.product_details.ProductDetailsActivity
import de.alrolia.shop.shop.clickable
import de.alrolia.shop.shop.findText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 22: adding without a size asks for one; the size picked goes into the user's bag. */
@RunWith(RobolectricTestRunner::class)
class AddToBagTest {

    /** Anna opens product p1 and taps add to bag without a size: the size sheet opens; [size]'s row is tapped. */
    private fun tapSizeInSheet(size: String): DialogFragment {
        // The login comes first so that the bag being checked belongs to this account.
        LoginScreen().submit("anna@example.test", "Anna#2026")
        val app = RuntimeEnvironment.getApplication()
        val args = ProductDetailsActivity.ProductDetailsIntents.createArgsForProduct("p1", null, -1, false, null)
        val pdp = Robolectric.buildActivity(ProductDetailsActivity::class.java, Intent(app, ProductDetailsActivity::class.java).putExtras(args)).setup().get()
        TestBackend.await { findText(pdp.window.decorView, "Regenjacke Fjord") }
        pdp.findViewById<android.view.View>(R.id.addToShoppingCartButton)!!.performClick()
        // The sheet is added asynchronously, so the fragment manager is polled for its tag.
        val sheet = TestBackend.await { pdp.supportFragmentManager.findFragmentByTag("SizeDialog") as DialogFragment? }!!
        // The row is looked up in the dialog's own window, because dialog views are not in the
        // activity's decor view.
        val row = TestBackend.await { sheet.dialog?.window?.decorView?.let { findText(it, size) } }
        // The tap goes to the view that clickable() returns for the found text, not to the text
        // view itself.
        clickable(row)!!.performClick()
        // The sheet is returned so that a test can check whether its dialog is still showing.
        return sheet
    }

    @Test
    fun aSoldOutSizeIsNotAdded() {
        val sheet = tapSizeInSheet("42 (sold out)")
        assertTrue(sheet.dialog!!.isShowing)
        // Only an entry for the sold-out variant would fail this; other items in the bag are
        // ignored.
        assertTrue(TestBackend.server.bag("anna@example.test").none { it.variantId == "p1-42" })
    }

    @Test
    fun aPickedSizeGoesIntoTheBag() {
        tapSizeInSheet("38")
        // The bag is polled until it is non-empty, since the add happens asynchronously.
        val bag = TestBackend.await { TestBackend.server.bag("anna@example.test").takeIf { it.isNotEmpty() } }
        // Keeping only p1-38 entries makes this pass for exactly one such entry; a duplicate entry
        // would fail it, while other variants are ignored.
        assertEquals(listOf("p1-38"), bag?.map { it.variantId }?.filter { it == "p1-38" })
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

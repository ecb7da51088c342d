/*
 * One test logs in through accountTab, opens the second-hand hub from the settings button and
 * fills the Compose form through semantics actions. The salutation and country are set through the
 * view model, and the birth date through the platform date picker. Submitting must store an
 * account for id 1002 that holds the city, birth year and state, and must show the success text.
 * The backend starts once per class.
 */
package de.alrolia.shop.second_hand

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import de.alrolia.shop.ComposeScreen
import de.alrolia.shop.ComposeScreen.texts
import de.alrolia.shop.TestBackend
import de.alrolia.shop.view.fragment.ModifyMySellerAccountFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 34: a user without a seller account creates one from the account tab's "sell your stuff"; the stand-in then holds it. */
@RunWith(RobolectricTestRunner::class)
class CreateSellerAccountTest {
    @Test
    fun benCreatesASellerAccount() {
        val (home, settings) = accountTab("ben@example.test", "Ben#2026")
        // Precondition: an account already stored would let the later await pass without the
        // submit.
        assertNull(TestBackend.server.sellerAccount("1002"))
        settings.binding.settingsSellYourStuffButton.performClick()
        // The hub is built from the intent the settings button started.
        val hub = SecondHandScreen(shadowOf(home).nextStartedActivity)
        TestBackend.await { hub.current as? ModifyMySellerAccountFragment }!!
        // await yields null on timeout, so "== true" turns that into false rather than a null
        // Boolean.
        assertTrue(ComposeScreen.texts().toString(), TestBackend.await { "Button lets start text" in ComposeScreen.texts() } == true)
        ComposeScreen.click("Button lets start text")
        /** Types into the field labelled [label] (a lazy form: scrolled down to it first). */
        fun fill(label: String, value: String) {
            // Fails with the label as message when scrolling cannot bring the field into the tree.
            assertTrue(label, ComposeScreen.scrollTo(label, hub.root))
            // Invokes the first SetText-capable node labelled so, directly, without key events.
            ComposeScreen.nodes(hub.root).first { n -> n.config.getOrNull(SemanticsActions.SetText) != null && label in n.texts() }
                .config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        }
        // The dropdowns (Compose popups) never settle under Robolectric's paused looper: they are picked through the form's callbacks.
        val form = hub.current as ModifyMySellerAccountFragment
        form.viewModel.updateSalutation("Mr")
        fill("Phone number", "0401234567")
        ComposeScreen.scrollTo("Date of birth", hub.root)
        ComposeScreen.click("Date of birth", hub.root)
        (TestBackend.await { ShadowDialog.getLatestDialog() as? DatePickerDialog })!!.run {
            // The month argument is zero-based per the platform API; only the year is checked
            // later.
            updateDate(1990, 4, 12)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        fill("Street*", "Hafenstraße")
        fill("Street number*", "7")
        fill("Zip*", "20095")
        fill("City*", "Hamburg")
        // This value is what the later assertion expects under "stateProvince".
        form.viewModel.updateCountry("Hamburg")
        ComposeScreen.scrollTo("Create seller account", hub.root)
        // The policy box must be ticked before the create button is pressed.
        assertTrue(ComposeScreen.toggleBefore("Agree seller program policy start", hub.root))
        TestBackend.await { true }
        assertTrue(ComposeScreen.click("Create seller account", hub.root))
        // The stand-in holds the new account, and the finish-register dialog shows.
        val stored = TestBackend.await(60) { TestBackend.server.sellerAccount("1002") }!!
        // The view model's dialog state is the failure message if the success text never shows.
        assertTrue(form.viewModel.getDialogState().toString(), TestBackend.await { "Your registration was successful" in ComposeScreen.texts() } == true)
        assertTrue(stored, "\"city\":\"Hamburg\"" in stored && "1990" in stored && "\"stateProvince\":\"Hamburg\"" in stored)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            TestBackend.start()
        }
    }
}

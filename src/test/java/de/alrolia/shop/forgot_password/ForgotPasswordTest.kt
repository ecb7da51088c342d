/*
 * Drives the forgot-password screen's navigation host: a registered address leads to the sent page
 * and a reset code on TestBackend's server, while a malformed address keeps submit disabled and
 * sends nothing, even when the keyboard's done action fires. shown reads the fragment the host
 * currently shows; forgotRequests counts the server's logged forgot requests, so the second test
 * compares the count before and after.
 */
package de.alrolia.shop.forgot_password

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 08: forgot password, from the e-mail form to the sent page. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    /**
     * The nav host's child manager holds the current destination as its primary navigation
     * fragment; the result is null before one is shown.
     */
    private fun shown(activity: ForgotPasswordActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.forgot_password_nav_host)
            ?.childFragmentManager?.primaryNavigationFragment

    private fun forgotRequests() = TestBackend.server.requests().count { "password-forgotten" in it }

    @Test
    fun aRegisteredEmailGetsAResetCodeAndTheSentPage() {
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        assertTrue(shown(activity) is EnterEmailFragment)
        activity.findViewById<EditText>(R.id.forgotPasswordEmail)!!.setText("anna@example.test")
        val send = activity.findViewById<View>(R.id.forgotPasswordSubmit)!!
        // The button is enabled after validation; takeIf makes the wait repeat until it is.
        TestBackend.await { send.isEnabled.takeIf { it } }
        send.performClick()

        val sent = TestBackend.await { shown(activity) as? EmailSentFragment }
        assertNotNull(sent)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emailSentMessage)!!.visibility)
        // Issued codes start with RESET-.
        assertTrue(TestBackend.server.resetCode("anna@example.test")!!.startsWith("RESET-"))
    }

    @Test
    fun aMalformedEmailIsRefused() {
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        val before = forgotRequests()
        val email = activity.findViewById<EditText>(R.id.forgotPasswordEmail)!!
        email.setText("anna@example")
        // The block always yields null, so this only lets the text change be validated before
        // submit is checked.
        TestBackend.await(1) { null }
        assertFalse(activity.findViewById<View>(R.id.forgotPasswordSubmit)!!.isEnabled)
        // The done action is a second path to submit besides the button.
        email.onEditorAction(EditorInfo.IME_ACTION_DONE)
        TestBackend.await(2) { null }

        // An unchanged count means no forgot request reached the server.
        assertEquals(before, forgotRequests())
        assertTrue(shown(activity) is EnterEmailFragment)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

package de.alrolia.shop.login

import android.content.Intent
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.resend_email_verification.ResendEmailPopupActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Job 07: the popup for an unconfirmed e-mail sends the confirmation mail again. */
@RunWith(RobolectricTestRunner::class)
class ResendEmailPopupTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the popup for [email] as the campaigns tab does and presses "resend"; returns the toast shown. */
    private fun resend(email: String): String? {
        passedTutorial()
        val intent = Intent(app, ResendEmailPopupActivity::class.java).putExtra("email", email)
        val popup = Robolectric.buildActivity(ResendEmailPopupActivity::class.java, intent).setup().get()
        assertEquals(email, popup.findViewById<android.widget.TextView>(R.id.email)!!.text.toString())
        popup.findViewById<android.view.View>(R.id.resendEmail)!!.performClick()
        return TestBackend.await { ShadowToast.getTextOfLatestToast()?.toString() }
    }

    @Test
    fun theResendPopupSendsTheConfirmationMail() {
        val before = TestBackend.server.confirmationMails().count { it == "clara@example.test" }
        assertEquals(app.getString(R.string.email_resent), resend("clara@example.test"))
        assertEquals(before + 1, TestBackend.server.confirmationMails().count { it == "clara@example.test" })
    }

    @Test
    fun aRefusedResendAsksToTryAgain() {
        assertEquals(app.getString(R.string.change_password_try_again), resend("not-an-address"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

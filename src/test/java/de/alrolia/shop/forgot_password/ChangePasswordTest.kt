/*
 * Walks a password reset end to end: the forgot form asks TestBackend's server for a code, a reset
 * link with that code opened through the splash screen leads to the change-password screen, and
 * submitting a new password logs the user in. The test then reads the server's stored password and
 * the app's saved e-mail, and restoreAnna posts straight to the server's auth endpoints to put the
 * seed password back so later tests can still log in with it. A second test checks that an unknown
 * reset code brings up the try-again dialog.
 */
package de.alrolia.shop.forgot_password

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.forgot_password.change_password.ChangePasswordActivity
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.Language

/** Job 09: the reset link opens the change-password screen; the new password is set and the user logged in. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    private val app = RuntimeEnvironment.getApplication() as AlroliaApplication

    @Test
    fun theResetLinkSetsANewPasswordAndLogsIn() {
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        forgot.findViewById<EditText>(R.id.forgotPasswordEmail)!!.setText("anna@example.test")
        // Submit is enabled only once the address is accepted, so the wait polls for that before
        // clicking.
        TestBackend.await { forgot.findViewById<android.view.View>(R.id.forgotPasswordSubmit)!!.takeIf { it.isEnabled } }!!.performClick()
        // The code is read from the server's record for this address.
        val code = TestBackend.await { TestBackend.server.resetCode("anna@example.test") }!!

        app.languageResourceProvider.language = Language.de
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-de.example/access/reset/$code"))
        Robolectric.buildActivity(SplashScreenActivity::class.java, link).setup()
        // Other started intents are skipped; the wait takes the first one for
        // ChangePasswordActivity.
        val reset = TestBackend.await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ChangePasswordActivity::class.java.name } }!!
        // The code from the link's path reaches the screen as the reset_code extra.
        assertEquals(code, reset.getStringExtra("reset_code"))

        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java, reset).setup().get()
        // Both fields hold the same password, with upper and lower case letters and digits.
        screen.findViewById<EditText>(R.id.changePasswordInput)!!.setText("Neu#2027Anna")
        screen.findViewById<EditText>(R.id.changePasswordConfirm)!!.setText("Neu#2027Anna")
        TestBackend.await { screen.findViewById<android.view.View>(R.id.changePasswordSubmit)!!.takeIf { it.isEnabled } }!!.performClick()

        val home = TestBackend.await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == HomePageActivity::class.java.name } }
        assertNotNull(home)
        assertEquals("Neu#2027Anna", TestBackend.server.passwordOf("anna@example.test"))
        assertEquals("anna@example.test", app.sharedPreferences.getUserEmail())
        // Must run after the assertions above, which read the new password.
        restoreAnna()
        assertEquals("Anna#2026", TestBackend.server.passwordOf("anna@example.test"))
    }

    @Test
    fun aWrongResetCodeIsRefused() {
        // RESET-0 is not the code the server issued for this address, so the screen shows its
        // try-again dialog.
        val intent = Intent(app, ChangePasswordActivity::class.java).putExtra("reset_code", "RESET-0")
        Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup()
        val dialog = TestBackend.await { ShadowDialog.getLatestDialog() }
        // The dialog's text is read from the standard message view and compared with the app's
        // string.
        assertEquals(app.getString(R.string.change_password_try_again), dialog!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    /** Sets the seed password back through the stand-in's own reset, for the other tests of this run. */
    private fun restoreAnna() {
        // Posts a JSON body to the auth path and returns the status code, which is not checked; a
        // given code goes in the x-reset-code header.
        fun post(path: String, body: String, code: String? = null) =
            (java.net.URL(TestBackend.server.baseUrl("auth") + path).openConnection() as java.net.HttpURLConnection).run {
                requestMethod = "POST"; doOutput = true
                setRequestProperty("Content-Type", "application/json")
                code?.let { setRequestProperty("x-reset-code", it) }
                outputStream.use { it.write(body.toByteArray()) }
                responseCode
            }
        // The first request makes the server issue a fresh code, which the second reads back and
        // sends with the seed password.
        post("password-forgotten", """{"email":"anna@example.test"}""")
        post("password-reset", """{"password":"Anna#2026"}""", TestBackend.server.resetCode("anna@example.test"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}

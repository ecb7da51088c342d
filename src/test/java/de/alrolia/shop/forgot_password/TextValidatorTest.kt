/*
 * Checks TextValidator's password and e-mail rules directly, with no screens, under a plain
 * Application so the shop's own application class is not started.
 */
package de.alrolia.shop.forgot_password

import android.app.Application
import de.alrolia.shop.R
import de.alrolia.shop.forgot_password.TextValidator.PasswordValidationState.EMPTY
import de.alrolia.shop.forgot_password.TextValidator.PasswordValidationState.INVALID
import de.alrolia.shop.forgot_password.TextValidator.PasswordValidationState.VALID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextValidatorTest {
    private val validator = TextValidator()

    @Test
    fun passwordNeedsLengthMixedCaseAndDigit() {
        // Abcdefg1 passes with eight characters, upper and lower case letters and a digit; each
        // failing case below lacks one of these, and null fails as well.
        assertTrue(validator.isValid("Abcdefg1"))
        assertFalse(validator.isValid("abcdefg1"))
        assertFalse(validator.isValid("Abcdefgh"))
        assertFalse(validator.isValid("Abc1"))
        assertFalse(validator.isValid(null))
        assertEquals(EMPTY, TextValidator.checkLength(""))
        assertEquals(INVALID, TextValidator.checkMixedCase("1234"))
        // VALID maps to the small green checkmark drawable.
        assertEquals(R.drawable.ic_checkmark_green_small, VALID.getResourceId())
    }

    @Test
    fun emailNeedsAnAddress() {
        assertTrue(TextValidator.isValidEmail("user@shop.example"))
        // An address with nothing after the @ is refused.
        assertFalse(TextValidator.isValidEmail("user@"))
    }
}

/*
 * Checks passwords against three rules and maps each result to an icon through
 * PasswordValidationState. The rules are at least eight characters, both upper- and lower-case
 * letters, and a digit. isValid needs all three rules to be VALID, and every check reports EMPTY
 * for null or empty input. Email format is checked separately with the platform email pattern.
 */
package de.alrolia.shop.forgot_password

import android.util.Patterns
import de.alrolia.shop.R
import de.alrolia.shop.forgot_password.TextValidator.PasswordValidationState.EMPTY
import de.alrolia.shop.forgot_password.TextValidator.PasswordValidationState.INVALID
import de.alrolia.shop.forgot_password.TextValidator.PasswordValidationState.VALID

class TextValidator {
    private val mixedCaseRegex: Regex = Regex("[a-zA-Z0-9]*")
    val digitRegex: Regex = Regex("\\d")

    /**
     * Short-circuits: "abcdefgh" fails mixed case, so checkDigits never runs.
     */
    fun isValid(password: String?) =
        checkLength(password) == VALID &&
                checkMixedCase(password) == VALID &&
                checkDigits(password) == VALID

    fun checkDigits(password: String?) =
        when {
            password.isNullOrEmpty() -> EMPTY
            digitRegex.containsMatchIn(password) -> VALID
            else -> INVALID
        }

    companion object {
        val List_ITEM_INVALID = R.drawable.ic_list_item_invalid
        val List_ITEM = R.drawable.ic_list_item
        fun isValidEmail(email: String): Boolean =
            Patterns.EMAIL_ADDRESS.matcher(email).matches()

        @JvmStatic fun checkLength(password: String?) =
            when {
                password.isNullOrEmpty() -> EMPTY
                // Example: "Abc1234" has 7 characters, so INVALID; "Abc12345" is VALID.
                password.length >= 8 -> VALID
                else -> INVALID
            }

        @JvmStatic fun checkMixedCase(password: String?) =
            when {
                password.isNullOrEmpty() -> EMPTY
                // Case mapping detects letters of each case: "abc1" lowercases to itself, so
                // INVALID; "aB1" changes both ways, so VALID; digits only is INVALID.
                password.uppercase() != password && password.lowercase() != password -> VALID
                else -> INVALID
            }
    }

    enum class PasswordValidationState(private val resourceId: Int) {
        /**
         * EMPTY and INVALID take their icons from the companion constants; VALID shows a green
         * checkmark.
         */
        EMPTY(List_ITEM),
        VALID(R.drawable.ic_checkmark_green_small),
        INVALID(List_ITEM_INVALID);

        fun getResourceId() = resourceId
    }
}

/*
 * Click handler for the returns form. When it wraps the owner's goNext action, it validates the
 * form first and proceeds only if every check passes. Any other wrapped action runs at once.
 */
package de.alrolia.shop.view.fragment

import android.view.View
import de.alrolia.shop.R

class ReturnSubmitClickListener(val owner: ReturnsFragment2, val function: () -> Unit) : View.OnClickListener {
    override fun onClick(it: View?) {
        with(owner) {
            // Validation runs only when the stored function equals owner.goNext.
            if (function == this.goNext) {
                // No check returns early, so every failing field shows its error in one pass.
                // Errors are set here but never cleared.
                var stopSend =false
                val data = itemData
                if (binding.countryAutoComplete.text.isEmpty()) {
                    stopSend = true
                    binding.countryInputLayout.error = getString(R.string.returns_select_value)
                }
                if (binding.termsAutoComplete.text.isEmpty()) {
                    stopSend = true
                    binding.termsInputLayout.error = getString(R.string.returns_select_value)
                }
                if (data.isCommentRequired && binding.passwordInput.text?.isEmpty() == true) {
                    stopSend = true
                    binding.emailLayout.error = getString(R.string.returns_provide_details)
                }
                if (binding.termsAutoComplete.text.isNotEmpty() && binding.emailSuggestions.text.isEmpty()) {
                    stopSend = true
                    binding.passwordLayout.error = getString(R.string.returns_select_value)
                }
                // A DAMAGED reason needs at least one image file with a non-empty name, so an
                // empty imageFiles list also blocks sending.
                if (data.reason.first == "DAMAGED" && data.imageFiles.none { it.name.isNotEmpty() }) {
                    stopSend = true
                    setPhotoErrorState(true)
                }
                if (data.compensation.key == "EXCHANGE" && binding.countryInput.text.isEmpty()) {
                    stopSend = true
                    binding.countryLayout.error = getString(R.string.returns_select_value)
                }
                if (stopSend) return
            }
        }
        function()
    }
}

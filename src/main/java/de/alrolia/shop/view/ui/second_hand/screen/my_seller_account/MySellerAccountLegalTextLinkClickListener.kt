/*
 * Turns a character offset in the annotated legal text into an action: the first string annotation
 * covering that offset picks, by its tag, which link goes to onLinkClicked, or whether the
 * privacy-policy callback runs.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.ui.text.AnnotatedString

internal class MySellerAccountLegalTextLinkClickListener(
    private val annotatedString: AnnotatedString,
    private val onLinkClicked: (link: String) -> Unit,
    private val salesTermsLink: String,
    private val payPalLink: String,
    private val onPrivacyPolicyClicked: () -> Unit,
) : (Int) -> Unit {
    private val tagSalesTerms = "salesTerms"
    private val tagPayPal = "payPal"
    private val tagPrivacyPolicy = "PrivacyPolicy"

    override fun invoke(offset: Int) {
        annotatedString.getStringAnnotations(offset, offset)
            .firstOrNull()?.let {
                // Offsets with no annotation, or with an unknown tag, do nothing; tags must match
                // exactly, including the capital P of the privacy tag.
                when (it.tag) {
                    tagSalesTerms -> onLinkClicked(salesTermsLink)
                    tagPayPal -> onLinkClicked(payPalLink)
                    tagPrivacyPolicy -> onPrivacyPolicyClicked()
                }
            }
    }
}

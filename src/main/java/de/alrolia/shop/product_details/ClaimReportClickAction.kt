/*
 * Handles a tap on the claim-report control of the product details screen. Guests get the login
 * popup, while signed-in users get an in-app web page for a contact form. The form's query carries
 * the product id and a site path to the product.
 */
package de.alrolia.shop.product_details

import de.alrolia.shop.view.navigator.ActivityStarter
import de.alrolia.shop.R
import de.alrolia.shop.model.response.productDetails.ProductDetails
import de.alrolia.shop.view.activity.HtmlSitesActivity
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator

@Suppress("FunctionName")
internal class ClaimReportClickAction(
    private val activity: ProductDetailsActivity,
    private val productDetails: ProductDetails?
) : () -> Unit {
    override fun invoke() {
        val shared = activity.sharedPreferences
        // The guest check comes first, so no product path is built for users who must log in.
        if (shared.isGuest()) {
            activity.navigator
            AlroliaActivityNavigator.openLoginPopup(
                activity,
                activity.getString(R.string.login_popup_general_message)
            )
        } else {
            val isCampaignId =
                productDetails?.campaignId?.isNotEmpty()

            // isCampaignId is a nullable Boolean, so comparing it with true treats a null product
            // or a null campaignId like an empty one. Null parts inside the shop path are printed
            // as the text null.
            val url = if (isCampaignId == true) {
                "/campaign/${productDetails.campaignId}/${productDetails.id}"
            } else {
                "/shop/${productDetails?.brand?.id}/${productDetails?.name}-${productDetails?.id}"
            }
            activity.navigator
            ActivityStarter.start(
                activity,
                HtmlSitesActivity::class.java,
                HtmlSitesActivity.UrlArguments.createDeepLinkArgs(
                    "https://www.shop.example/kontakt/email?productId=${productDetails?.id}&productUrl=$url",
                    false,
                    false
                ),
                true
            )
        }
    }
}

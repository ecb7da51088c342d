/*
 * Shows the claim-report image as a tappable icon with 16dp of space above it. A tap runs
 * ClaimReportClickAction with the same activity and product details. Because those details may be
 * null, the icon is drawn and clickable even when productDetails is null.
 */
package de.alrolia.shop.product_details

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.model.response.productDetails.ProductDetails

@Suppress("FunctionName")
@Composable
internal fun ClaimReportContent(
    activity: ProductDetailsActivity,
    productDetails: ProductDetails?
) {
    Image(
        painter = painterResource(id = R.drawable.claim_report),
        contentDescription = "claimReport",
        modifier = Modifier
            .padding(top = 16.dp)
            .clickable(onClick = ClaimReportClickAction(activity, productDetails))
    )
}

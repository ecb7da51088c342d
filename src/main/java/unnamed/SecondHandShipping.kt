/*
 * Renders the shipping section of a second-hand product page in a padded column. It shows an
 * optional shipping-options row whose info icon toggles a dialog, a row with the shipping text and
 * the seller name, and the dialog while the toggle is on. The only local state is the remembered
 * dialog flag. It survives recomposition but resets when this composable leaves the composition.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.product_details.ProductDetailsState
import de.alrolia.shop.view.ui.common.GenericDialog
import de.alrolia.shop.view.ui.common.GenericDialogMessageModel
import de.alrolia.shop.view.ui.common.ShippingDateAndSellerRow
import de.alrolia.shop.view.ui.second_hand.product.ShippingOptionRowWithHeader as shippingOptionRowWithHeader

@Composable
fun SecondHandShipping(state: ProductDetailsState.ProductDetailsStandardState) {
    // Starts false. Both the icon click and the dialog dismissal flip this flag.
    var showDeliveryPopUp by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Without shippingData the header row and its icon are not drawn, so the dialog cannot be
        // opened.
        state.shippingData?.let { shippingOption ->
            shippingOptionRowWithHeader(
                text = stringResource(R.string.available_shipping_options),
                icon = R.drawable.info_gray_italic_icon,
                selectedShippingOption = shippingOption,
                isSellerRelatedPage = false,
                onIconClick = { showDeliveryPopUp = !showDeliveryPopUp },
            )
        }

        // If shippingState is not the displayable subtype, or it carries no shipping text, the row
        // shows an empty date string instead of being hidden.
        val shippingText =
            (state.shippingState as? ProductDetailsState.ShippingState.DisplayableShippingState)?.shipping.orEmpty()
        // A missing secondHandState, seller or displayName gives an empty name.
        val sellerName = state.secondHandState?.seller?.displayName.orEmpty()

        ShippingDateAndSellerRow(
            modifier = Modifier.fillMaxWidth(),
            date = shippingText,
            name = sellerName
        )

        // Shown only while the flag is true, so the toggle in onDismiss always sets the flag back
        // to false.
        if (showDeliveryPopUp) {
            // The title is fixed German text at size 20 and is not read from string resources.
            GenericDialog(
                model = GenericDialogMessageModel(
                    title = "Kein Versand nach Österreich",
                    titleSize = 20
                ),
                onDismiss = { showDeliveryPopUp = !showDeliveryPopUp }
            )
        }
    }
}

package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun MySellerAccountPayoutInfoDialog(
    onCancelPressed: () -> Unit,
    onLinkPressed: (link: Int) -> Unit
) {
    // Back press and outside taps both go through onCancelPressed. Turning off the platform
    // default width lets the content set its own width.
    Dialog(
        onDismissRequest = { onCancelPressed() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        MySellerAccountPayoutInfoDialogContent(
            onCancelPressed = onCancelPressed,
            onLinkPressed = onLinkPressed
        )
    }
}

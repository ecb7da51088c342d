/*
 * Opens the payout info dialog by setting the shared Compose state to true, which recomposes
 * whatever reads it.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ModifyMySellerAccountScreen4_25_1(private val showPayoutInfoDialog: MutableState<Boolean>) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        showPayoutInfoDialog.value = true
    }
}

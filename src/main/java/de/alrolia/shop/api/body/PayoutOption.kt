/*
 * Two payout options, each keyed by a fixed string id.
 */
package de.alrolia.shop.api.body

import kotlinx.serialization.Serializable

@Serializable
sealed class PayoutOption(
    val id: String
) {
    object HyperWallet: PayoutOption("hyperwallet")
    object GiftCard: PayoutOption("giftcard")

    companion object {
        /**
         * Only an id equal to HyperWallet.id yields HyperWallet; any other, even empty or unknown,
         * falls back to GiftCard.
         */
        fun valueOfOrGiftCard(id: String) = when (id) {
            HyperWallet.id -> HyperWallet
            else -> GiftCard
        }
    }
}

/*
 * Fetches the payments balance, formats its first entry as a price and saves that text under
 * "paymentsBalance" before returning it.
 */
package de.alrolia.shop.use_cases

import de.alrolia.shop.common.PriceFormatter
import de.alrolia.shop.model.interactor.SecondHandRepository
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveString

class GetPaymentsBalanceUseCase(
    private val priceFormatter: PriceFormatter,
    private val secondHandRepository: SecondHandRepository,
    private val sharedPreferences: AppPreferences,
) {
    suspend fun getPaymentsBalance(): String {
        val balance = secondHandRepository.getPaymentsBalance()
        // Only the first balance is used; an empty list stores and returns the fixed text. If the
        // repository call throws, nothing is stored.
        val paymentsBalance = if (balance.balances.isNotEmpty()) {
            balance.balances.first().let { first ->
                priceFormatter.formatPrice(first.amount.toDouble(), first.currency)
            }
        } else {
            "0,00 €"
        }
        sharedPreferences.preferences.saveString("paymentsBalance", paymentsBalance)

        return paymentsBalance
    }
}

/*
 * Payments screen states: a transaction list with balance and loading flag, a failure holding its
 * throwable, or only a balance.
 */
package de.alrolia.shop.payments.ui

import payments.Transaction

sealed class PaymentsUiState {

    data class DataRetrieved(
        val transactions: List<Transaction>,
        val balance: String,
        val transactionsLoading: Boolean
    ): PaymentsUiState()

    data class Error(val exception: Throwable) : PaymentsUiState()

    data class EmptyPayments(val balance: String) : PaymentsUiState()
}

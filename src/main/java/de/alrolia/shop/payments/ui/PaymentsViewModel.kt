/*
 * Runs the payments screen. setupPaymentsData marks the state as loading, pages through
 * transactions keeping only the "pending" and "transferred" ones, fetches the balance, then
 * publishes either the list or an empty-payments state. The first pass stops once it holds at
 * least 20 kept transactions and prepares a lazy job for the remaining pages. That job starts only
 * after the first list is published, and it publishes the fuller list when it ends. A
 * BusinessException turns the state into Error.
 */
package de.alrolia.shop.payments.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatchers.AppDispatcher
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.interactor.SecondHandRepository
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.use_cases.GetPaymentsBalanceUseCase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import payments.Transaction

class PaymentsViewModel(
    private val secondHandRepository: SecondHandRepository,
    sharedPreferences: AppPreferences,
    private val getPaymentsBalanceUseCase: GetPaymentsBalanceUseCase,
    private val coroutineDispatcher: AppDispatcher
) : ViewModel() {

    private val storedPaymentsBalance = sharedPreferences.preferences.getString(
        "paymentsBalance",
        null
    )
    /**
     * The stored balance, or "0 €" when none is stored, is shown until the balance use case
     * returns.
     */
    private val paymentsBalance: String = storedPaymentsBalance ?: "0 €"
    val uiState: MutableStateFlow<PaymentsUiState> =
        MutableStateFlow(PaymentsUiState.DataRetrieved(emptyList(), paymentsBalance, false))
    /**
     * Cancelled at the start of each first pass, so a rerun cannot leave an older job running
     * alongside the new one.
     */
    private var backgroundJob: Job? = null

    // Loads pages until at least 20 transactions are collected; the remaining pages load in the background.
    private suspend fun fetchFirstTransactions(): List<Transaction> {
        backgroundJob?.cancel()
        val transactionsList = ArrayList<Transaction>()
        var pageNumber = 1
        // Pages are numbered from 1 and passed to the repository as strings.
        var response = secondHandRepository.getPaymentTransactions(pageNumber.toString())
        do {
            // Continues paging only while the items left after its offset exceed one page, e.g.
            // total 45, offset 20, pageSize 20 gives 25 > 20.
            if (response.pageInfo.total - response.pageInfo.offset > response.pageInfo.pageSize) {
                // The statuses are compared against lowercase literals, so only exact "pending" or
                // "transferred" matches are kept.
                transactionsList.addAll(response.transactions.filter { transaction ->
                    transaction.status == "PENDING".lowercase() ||
                    transaction.status == "TRANSFERRED".lowercase() })
                pageNumber += 1

                // Example: page 1 keeps 12 and page 2 keeps 10; 22 is not below 20, so the
                // background job resumes at page 3.
                if (transactionsList.size < 20) {
                    response = secondHandRepository.getPaymentTransactions(pageNumber.toString())
                } else {
                    // Runs in viewModelScope and appends to a copy of the list that is returned
                    // below; it starts once setupPaymentsData has published that list.
                    val remainingList = ArrayList(transactionsList)
                    backgroundJob = viewModelScope.launch(coroutineDispatcher, start = CoroutineStart.LAZY) {
                        fetchTransactions(pageNumber, remainingList)
                    }
                    val transactionsLoaded = uiState.value as PaymentsUiState.DataRetrieved
                    uiState.value = transactionsLoaded.copy(transactions = transactionsList)
                    break
                }
            } else {
                // On the last page no job is created, and backgroundJob keeps the cancelled
                // earlier job, whose later start() does nothing.
                transactionsList.addAll(response.transactions.filter { transaction ->
                    transaction.status == "PENDING".lowercase() ||
                    transaction.status == "TRANSFERRED".lowercase() })
                break
            }
        } while (true)
        return transactionsList
    }

    /**
     * Resumes paging at the given page with the same rule as the first pass and appends to the
     * list passed in. It publishes once, after the final page. The safe cast drops the result if
     * the state has meanwhile become Error or EmptyPayments.
     */
    private suspend fun fetchTransactions(
        pageNumber: Int,
        transactionsList: ArrayList<Transaction>
    ) {
        var mutablePageNumber = pageNumber
        var response = secondHandRepository.getPaymentTransactions(mutablePageNumber.toString())
        // Example: total 45, offset 40, pageSize 20 gives 5, which is not above 20, so the loop
        // ends and that page's items are added below.
        while (response.pageInfo.total - response.pageInfo.offset > response.pageInfo.pageSize) {
            transactionsList.addAll(response.transactions.filter { transaction ->
                transaction.status == "PENDING".lowercase() ||
                        transaction.status == "TRANSFERRED".lowercase() })
            mutablePageNumber += 1
            response = secondHandRepository.getPaymentTransactions(mutablePageNumber.toString())
        }
        transactionsList.addAll(response.transactions.filter { transaction ->
            transaction.status == "PENDING".lowercase() ||
                    transaction.status == "TRANSFERRED".lowercase() })
        val transactionsLoaded = uiState.value as? PaymentsUiState.DataRetrieved ?: return
        uiState.value = transactionsLoaded.copy(transactions = transactionsList)
    }

    fun setupPaymentsData() {
        viewModelScope.launch {
            try {
                // Falls back to a fresh state after an Error or EmptyPayments, so a retry still
                // shows loading.
                val transactionsLoading = uiState.value as? PaymentsUiState.DataRetrieved
                    ?: PaymentsUiState.DataRetrieved(emptyList(), paymentsBalance, false)
                uiState.value = transactionsLoading.copy(transactionsLoading = true)
                val transactionsList = fetchFirstTransactions()
                val balance = getPaymentsBalanceUseCase.getPaymentsBalance()

                // An empty list only comes from the last-page path, so no new background job waits
                // here.
                if (transactionsList.isEmpty()) {
                    uiState.value = PaymentsUiState.EmptyPayments(balance)
                    return@launch
                }

                // Loading is cleared here even while the background job may still be fetching.
                uiState.value = PaymentsUiState.DataRetrieved(
                    transactions = transactionsList,
                    balance = balance,
                    transactionsLoading = false
                )
                // Started only after this publish, so its fuller list replaces this one and not
                // the other way round.
                backgroundJob?.start()
            } catch (e: BusinessException) {
                uiState.value = PaymentsUiState.Error(e)
            }
        }
    }
}

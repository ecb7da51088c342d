/*
 * Builds and updates the state of the seller account settings screen, which it exposes as a
 * mutable state flow. The flow starts with no rows and the stored payments balance. loadScreenData
 * then launches two coroutines: one fills in the fixed list of rows from the item enum, and the
 * other fetches user data from the repository on the injected dispatcher. The second coroutine
 * merges the cart size into whatever state is current at that moment. A BusinessException from the
 * fetch is only logged.
 */
package de.alrolia.shop.my_seller_account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.alrolia.shop.R
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.my_seller_account.data.MySellerAccountRepository

import timber.log.Timber

import dispatchers.AppDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MySellerAccountSettingsViewModel(
    dispatcher: AppDispatcher,
    private val sharedPreferences: AppPreferences,
    private val repository: MySellerAccountRepository,
) : ViewModel() {

    /**
     * Kept as a CoroutineDispatcher so that launch() can take it; only the user-data request runs
     * on it.
     */
    private val dispatcher: CoroutineDispatcher = dispatcher

    /**
     * Reads the stored balance once at construction and uses an empty string when no balance is
     * saved.
     */
    val uiState = MutableStateFlow<SellerAccountState>(
        SellerAccountState.DataRetrieve(
            listItems = emptyList(),
            shoppingBagCount = 0,
            holidayMode = false,
            paymentsBalance = sharedPreferences.preferences.getString("paymentsBalance", null) ?: ""
        )
    )

    fun loadScreenData() {
        viewModelScope.launch {
            // The result is the divider followed by one row per enum value in declaration order,
            // five items in all.
            val items = listOf(
                SellerAccountItem.Divider,
            ) + SellerAccountItemId.values().map {
                when (it) {
                    SellerAccountItemId.MY_SALES -> SellerAccountItem.MySellerAccountSettingsItemData(
                        id = it,
                        titleId = R.string.my_sales,
                        resourceId = R.drawable.ic_my_sales,
                        balance = null,
                    )

                    SellerAccountItemId.MY_PRODUCTS -> SellerAccountItem.MySellerAccountSettingsItemData(
                        id = it,
                        titleId = R.string.my_products,
                        resourceId = R.drawable.ic_my_products,
                        balance = null,
                    )

                    SellerAccountItemId.PAYMENTS -> SellerAccountItem.MySellerAccountSettingsItemData(
                        id = it,
                        titleId = R.string.payments,
                        resourceId = R.drawable.ic_payments,
                        balance = sharedPreferences.preferences.getString("paymentsBalance", null) ?: ""
                    )

                    SellerAccountItemId.SELLER_PROFILE -> SellerAccountItem.MySellerAccountSettingsItemData(
                        id = it,
                        titleId = R.string.my_seller_profile,
                        resourceId = R.drawable.ic_seller_profile_settings,
                        balance = null,
                    )
                }
            }

            uiState.value = SellerAccountState.DataRetrieve(
                listItems = items,
                shoppingBagCount = 0,
                holidayMode = false,
                paymentsBalance = sharedPreferences.preferences.getString("paymentsBalance", null) ?: "0,00 €"
            )
        }

        viewModelScope.launch(dispatcher) {
            try {
                repository.getUserData().let { userData ->
                    val current = uiState.value
                    uiState.value = if (current is SellerAccountState.DataRetrieve) {
                        SellerAccountState.DataRetrieve(
                            listItems = current.listItems,
                            shoppingBagCount = userData.cartSize,
                            holidayMode = current.holidayMode,
                            paymentsBalance = current.paymentsBalance,
                        )
                    } else {
                        SellerAccountState.DataRetrieve(
                            listItems = emptyList(),
                            shoppingBagCount = userData.cartSize,
                        )
                    }
                }
            } catch (e: BusinessException) {
                // If the fetch fails, the cart count keeps its earlier value of zero.
                Timber.d(e.message)
            }
        }
    }
}

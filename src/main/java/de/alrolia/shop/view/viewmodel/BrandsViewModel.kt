/*
 * Holds the state of a brand picker: the selection, a loading flag and search results grouped by
 * first letter. loadBrands must run first, because changeSelectedBrand and searchBrands only act
 * on a DataRetrieved state and otherwise leave the Loading state untouched. Searches run one at a
 * time in viewModelScope, and a BusinessException from the repository becomes an Error state.
 */
package de.alrolia.shop.view.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.interactor.SecondHandRepository
import de.alrolia.shop.model.response.common.GenericModel
import de.alrolia.shop.view.ui.second_hand.screen.RadioButtonState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BrandsViewModel(private val secondHandRepository: SecondHandRepository) : ViewModel() {

    val brandsState = MutableStateFlow<BrandListingState>(BrandListingState.Loading)

    private var searchJob: Job? = null

    fun changeSelectedBrand(selectedBrandName: String, selectedBrandId: String) {
        viewModelScope.launch {
            (brandsState.value as? BrandListingState.DataRetrieved)?.let { dataRetrieved ->
                brandsState.value = dataRetrieved.copy(
                    selectedBrandName = selectedBrandName,
                    selectedBrandId = selectedBrandId
                )
            }
        }
    }

    fun loadBrands(selectedBrandName: String) {
        viewModelScope.launch {
            try {
                brandsState.value = BrandListingState.DataRetrieved(
                    isLoading = false,
                    selectedBrandName = selectedBrandName,
                    selectedBrandId = "",
                    listOfBrandsByCharacters = emptyMap()
                )
            } catch (e: Exception) {
                timber.log.Timber.tag("BrandsViewModel")
                timber.log.Timber.e(e)
            }
        }
    }

    fun searchBrands(searchText: String) {
        // An earlier query still in flight is cancelled before the new one starts.
        searchJob?.cancel()

        searchJob = viewModelScope.launch {
            try {
                val currentBrandState = brandsState.value as? BrandListingState.DataRetrieved ?: return@launch
                if (searchText.isEmpty()) {
                    brandsState.value = currentBrandState.copy(
                        isLoading = false,
                        listOfBrandsByCharacters = emptyMap()
                    )
                    return@launch
                } else {
                    brandsState.value = currentBrandState.copy(isLoading = true)
                }
                val response = secondHandRepository.searchForBrands(searchText)
                val resultList = response.data.groupBrandsByLetter()
                // Builds on the latest DataRetrieved value, so a brand selected while the request
                // ran is kept; the snapshot taken at the start is used only if the state has since
                // changed type.
                brandsState.value = (brandsState.value as? BrandListingState.DataRetrieved ?: currentBrandState).copy(
                    isLoading = false,
                    listOfBrandsByCharacters = resultList
                )
            } catch (e: BusinessException) {
                brandsState.value = BrandListingState.Error(e.messageResourceId)
            }
        }
    }

    /**
     * Keys follow the comparator's order because brands are sorted first and then grouped into an
     * insertion-ordered map by first character, case-sensitive, with ' ' for an empty name; for
     * example, sorted Asics, adidas, Puma give keys 'A', 'a', 'P'.
     */
    private fun List<GenericModel>.groupBrandsByLetter(): LinkedHashMap<Char, MutableList<RadioButtonState>> =
        map { RadioButtonState(it.originId, it.name) }
            .sortedWith(BrandNameComparator<RadioButtonState>())
            .groupByTo(LinkedHashMap<Char, MutableList<RadioButtonState>>()) { it.text.firstOrNull() ?: ' ' }
}

/*
 * Loads the available sizes from the repository and publishes them as a loading, loaded or error
 * state for the screen to observe. It remembers the full list and the initial selection, so that
 * resetToInitialState can restore them after clicks or searches have changed the shown state.
 * Clicks and searches only rewrite the state that is already published, and every new search
 * cancels the one still running.
 */
package de.alrolia.shop.view.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.interactor.SecondHandRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SecondHandSizeViewModel(
    private val secondHandRepository: SecondHandRepository,
) : ViewModel() {
    private val _state = MutableStateFlow<SizesState>(SizesState.SizesLoading)

    val state: StateFlow<SizesState> = _state

    /**
     * Holds the most recent search, so the next searchForCategory call can cancel it.
     */
    var searchJob: Job? = null
    /**
     * Unfiltered list from the last successful loadSizes; search results never replace it.
     */
    private var sizes: List<SizeModel> = listOf()
    private var selectedSize: String? = null
    /**
     * Carries the selection across searches while the state is not Loaded, for example after a
     * search failed.
     */
    private var searchSelection: String? = null

    fun loadSizes(
        selectedSize: String,
        selectedItem: String?,
    ) {
        // A non-empty selectedItem wins: ("M", null) keeps "M", while ("M", "L") stores "L" for
        // later resets.
        this.selectedSize =
            if (selectedItem.isNullOrEmpty()) {
                selectedSize
            } else {
                selectedItem
            }
        viewModelScope.launch {
            try {
                sizes =
                    secondHandRepository.getSizes().data.map {
                        SizeModel(it)
                    }
                _state.value =
                    SizesState.SizesLoaded(
                        selectedSize = selectedSize,
                        sizes = sizes,
                    )
            } catch (exception: BusinessException) {
                // The previously stored sizes are kept, so a later reset could still use them.
                _state.value = SizesState.SizesError(exception.messageResourceId)
            }
        }
    }

    /**
     * Ignored while loading or after an error. Only sizes whose value equals the clicked value are
     * marked as selected.
     */
    fun onSizeClicked(value: String) {
        viewModelScope.launch {
            val currentState = _state.value
            if (currentState is SizesState.SizesLoaded) {
                val newItems =
                    currentState.sizes.map { sizeModel ->
                        val isSelected = sizeModel.genericModel.value == value
                        sizeModel.copy(isSelected = isSelected)
                    }

                _state.value =
                    currentState.copy(
                        selectedSize = value,
                        sizes = newItems,
                    )
            }
        }
    }

    /** Hands the size selected now to onConfirmed; nothing happens unless sizes are loaded. */
    fun confirmSizes(onConfirmed: (String) -> Unit) {
        (_state.value as? SizesState.SizesLoaded)?.let { onConfirmed(it.selectedSize) }
    }

    /**
     * Drops search results and click changes by republishing the stored list with the remembered
     * selection, or "" if none was stored.
     */
    fun resetToInitialState() {
        viewModelScope.launch {
            val currentState = _state.value
            if (currentState is SizesState.SizesLoaded) {
                _state.value =
                    currentState.copy(
                        selectedSize = selectedSize.orEmpty(),
                        sizes = sizes,
                    )
            }
        }
    }

    fun searchForCategory(searchQuery: String) {
        // Cancelling first stops a slower, older search from overwriting newer results.
        searchJob?.cancel()
        searchJob =
            viewModelScope.launch {
                try {
                    val selected = _state.value as? SizesState.SizesLoaded
                    // The selection must be read before the state switches to Loading, because
                    // after that it exists only in searchSelection.
                    val selectedItem = selected?.selectedSize ?: searchSelection.orEmpty()
                    searchSelection = selectedItem

                    _state.value = SizesState.SizesLoading

                    val filteredSizes =
                        secondHandRepository
                            .getSize(searchQuery = "partial:$searchQuery")
                            .data
                            .map {
                                SizeModel(it)
                            }

                    _state.value =
                        SizesState.SizesLoaded(
                            selectedSize = selectedItem,
                            sizes = filteredSizes,
                        )
                } catch (exception: BusinessException) {
                    _state.value = SizesState.SizesError(exception.messageResourceId)
                }
            }
    }
}

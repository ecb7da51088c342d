/*
 * Fetches colours from the repository for a picker dialog and publishes them as a state flow that
 * starts out loading, then holds the mapped rows or, on a BusinessException, an error with its
 * message resource id.
 */
package de.alrolia.shop.view.viewmodel

import androidx.compose.foundation.text.x_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.interactor.SecondHandRepository
import de.alrolia.shop.model.response.common.ColorRowModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class PickColorDialogViewModel(private val secondHandRepository: SecondHandRepository) : ViewModel() {
    private val _uiState = MutableStateFlow<ColorsState>(ColorsState.ColorsLoading)
    val uiState: StateFlow<ColorsState> = _uiState

    /**
     * Repeat calls never reset the state to loading, so the previous state stays visible until the
     * new result arrives.
     */
    fun getColors() {
        viewModelScope.launch {
            try {
                _uiState.value = ColorsState.ColorsLoaded(secondHandRepository.getColors().data.map { ColorRowModel(it.name , it.alias, x_2.d0(it.alias)) })
            } catch (e: BusinessException) {
                _uiState.value = ColorsState.Error(e.messageResourceId)
                Timber.e(e)
            }
        }
    }
}

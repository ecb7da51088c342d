package de.alrolia.shop.view.viewmodel

/**
 * Defaults give an empty field with no error; isError is never derived from value.
 */
data class TextFieldState(
    val value: String = "",
    val isError: Boolean = false,
) {
    companion object {
        /** The same field, marked as in error or not. */
        fun withError(state: TextFieldState, isError: Boolean): TextFieldState = state.copy(isError = isError)
    }
}

package de.alrolia.shop.last_minute

/** The detail page's state under the name its view model uses. */
typealias LastMinuteProductState = LastMinuteDetailPageUiState

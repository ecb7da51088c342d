package de.alrolia.shop.last_minute

/** The detail page's add-to-cart button: idle, or adding (spinner shown, button blocked). */
sealed class AddToCartState {
    object Idle : AddToCartState()

    object Loading : AddToCartState()
}

/** The add-to-cart state under the name the detail page's view model uses. */
typealias LastMinuteTimerState = AddToCartState

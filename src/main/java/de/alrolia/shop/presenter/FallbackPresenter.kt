package de.alrolia.shop.presenter

/**
 * Declares nothing of its own; all behaviour comes from AppPresenterBase.
 */
class FallbackPresenter : AppPresenterBase() {

}

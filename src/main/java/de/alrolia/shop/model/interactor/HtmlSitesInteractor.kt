package de.alrolia.shop.model.interactor

import app.locale.LocalizedSettings

/**
 * Interactor of the web pages screen: the address of each menu entry (help, FAQ, terms, orders,
 * wallet ...) is looked up by the entry's resource id in the current language's settings.
 */
class HtmlSitesInteractor : WishListBaseInteractor() {
    lateinit var menuUrlProvider: LocalizedSettings
}

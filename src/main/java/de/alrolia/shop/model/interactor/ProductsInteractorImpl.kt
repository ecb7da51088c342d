/*
 * Subclasses ProductsInteractor without adding or overriding any members.
 */
package de.alrolia.shop.model.interactor

class ProductsInteractorImpl : ProductsInteractor()

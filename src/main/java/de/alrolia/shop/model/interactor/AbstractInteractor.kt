/*
 * Abstract subclass of WishListInteractor that adds no members of its own.
 */
package de.alrolia.shop.model.interactor

abstract class AbstractInteractor : WishListInteractor()

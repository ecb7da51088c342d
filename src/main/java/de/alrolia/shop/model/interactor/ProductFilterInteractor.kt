/*
 * WishListInteractor subclass that adds no members; all of its behaviour is inherited.
 */
package de.alrolia.shop.model.interactor

class ProductFilterInteractor : WishListInteractor()

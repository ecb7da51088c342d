/*
 * Concrete, empty subclass so that the abstract InteractorBase can be instantiated.
 */
package de.alrolia.shop.model.interactor

class ConcreteInteractorBase : InteractorBase()

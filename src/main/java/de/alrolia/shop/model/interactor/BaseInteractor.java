/*
 * Abstract interactor that adds no members to interactors.Interactor.
 */
package de.alrolia.shop.model.interactor;

public abstract class BaseInteractor extends interactors.Interactor {
}

/*
 * Abstract interactor that adds a single helper field of type utils.a_2.
 */
package de.alrolia.shop.model.interactor;

public abstract class BaseUtilsInteractor extends interactors.Interactor {
    public utils.a_2 helper;
}

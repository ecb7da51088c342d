/*
 * Final subclass of AbstractInteractor that declares no members of its own.
 */
package de.alrolia.shop.model.interactor;

public final class DefaultInteractor extends AbstractInteractor {
}

/*
 * Concrete BasePresenter using raw types and adding no members.
 */
package de.alrolia.shop.presenter;

public final class PlaceholderPresenter extends BasePresenter {
}

/*
 * Abstract MvpPresenter base with no members; WishlistPresenter extends it.
 */
package de.alrolia.shop.presenter;

import mvp.MvpPresenter;

public abstract class BaseWishlistPresenter<V, I> extends MvpPresenter<V, I> {

}

package de.alrolia.shop.presenter;

import kn.MvpPresenter;

/**
 * Extends raw MvpPresenter, so view and interactor types go unchecked here.
 */
public abstract class BaseWishlistPresenter extends MvpPresenter {

}

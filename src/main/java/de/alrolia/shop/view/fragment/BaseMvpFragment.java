/*
 * Progress fragment over an MVP presenter, view and products adapter that requires subclasses to
 * implement setupUi.
 */
package de.alrolia.shop.view.fragment;

import base.BaseProductsAdapter;
import interactors.Interactor;
import base.BaseView;
import mvp.MvpPresenter;

public abstract class BaseMvpFragment<P extends MvpPresenter<V, ? extends Interactor>, V extends BaseView, A extends BaseProductsAdapter<?, ?>>
        extends HomePageProgressFragment<P, V, A> {

    public abstract void setupUi();
}

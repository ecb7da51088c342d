package de.alrolia.shop.view.fragment;

import adapters.BaseProductsAdapter;
import models.MvpModel;
import mvpviews.MvpView;
import presenters.MvpPresenter;

/**
 * Adds only the abstract setupUi hook on top of HomePageProgressFragment.
 */
public abstract class BaseMvpFragment<P extends MvpPresenter<V, ? extends MvpModel>, V extends MvpView, A extends BaseProductsAdapter<?, ?>>
        extends HomePageProgressFragment<P, V, A> {

    public abstract void setupUi();
}

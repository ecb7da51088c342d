/*
 * Concrete BasePresenter over the default interactor with no extra members.
 */
package de.alrolia.shop.presenter;

import de.alrolia.shop.model.interactor.DefaultInteractorImpl;
import app.home.view.UserDataView;

public final class PlainPresenter extends BasePresenter<UserDataView, DefaultInteractorImpl> {
}

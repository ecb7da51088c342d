/*
 * Abstract presenter for product-list screens that also receives category clicks from the adapter
 * and updates of a category list through an androidx Observer; subclasses must rebuild their state
 * from a saved Bundle in restoreState.
 */
package de.alrolia.shop.presenter;

import android.os.Bundle;

import base.BaseView;
import de.alrolia.shop.model.interactor.GatewayInteractor;
import de.alrolia.shop.model.response.category.Category;
import de.alrolia.shop.view.adapter.CategoriesAdapter;
import mvp.MvpPresenter;
import app.home.view.ProductListView;

import java.util.List;

public abstract class CategoryListPresenter extends MvpPresenter<ProductListView, GatewayInteractor>
        implements CategoriesAdapter.CategoryClickListener, androidx.lifecycle.Observer<List<Category>> {

    public abstract void restoreState(BaseView baseView, Bundle savedInstanceState);

}

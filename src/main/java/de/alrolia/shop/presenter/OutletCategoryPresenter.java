/*
 * Drives the outlet category screen. onChanged picks the root category for pageIndex.
 * onCategorySelected records the chosen subcategory. onCategoryBound builds a category path for a
 * tapped category, opens its products, moves the selection to the front and sends the reordered
 * tree to the interactor. selectedCategory and selectedSubcategoryIndex are shared by these calls,
 * and restoreState sets the pageIndex that onChanged reads.
 */
package de.alrolia.shop.presenter;

import android.os.Bundle;
import android.widget.TextView;

import de.alrolia.shop.model.interactor.NavigationTreeCallable;
import de.alrolia.shop.model.interactor.GatewayInteractor;
import de.alrolia.shop.model.response.category.Category;
import base.BaseView;
import app.home.view.ProductListView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Actions;
import rx.internal.util.InternalObservableUtils;

public final class OutletCategoryPresenter extends CategoryListPresenter {
    public Category rootCategory;
    public Category selectedCategory;
    /**
     * -1 means no subcategory; onChanged resolves selectedCategory only when this is not -1.
     */
    public int selectedSubcategoryIndex = -1;
    /**
     * Index into the list passed to onChanged; it stays 0 unless restoreState reads a saved value.
     */
    public int pageIndex;

    @Override
    public final void onCategorySelected(Category category, int categoryIndex) {
        selectedCategory = category;
        selectedSubcategoryIndex = categoryIndex;
        // setPageIndex is sent only for a category that has children of its own.
        if (isViewAttached() && !selectedCategory.getCategories().isEmpty()) {
            getView().setPageIndex(categoryIndex);
        }
    }

    @Override
    public final void onCategoryBound(Category category, boolean showLastBrand, TextView textView, int position) {
        // The path runs from root to the tapped category: with root R and a selected S containing
        // C it is [R, S, C], and it is [R, C] when S does not contain C.
        ArrayList<Category> categories = new ArrayList<>();
        categories.add(rootCategory);
        if (selectedCategory != null && selectedCategory.getCategories().contains(category)) {
            categories.add(selectedCategory);
        }

        category.setFromOutlets(true);
        categories.add(category);

        // showLastBrand picks the target: false opens a product sheet anchored to the text view,
        // true opens a products page at position.
        if (!showLastBrand) {
            if (isViewAttached()) {
                getView().openProductSheet(categories, category.getName(), textView);
            }
        } else {
            if (isViewAttached()) {
                getView().showProductsPage(categories, position, category.getName());
            }
        }

        if (selectedCategory == null) {
            return;
        }

        // Move the selected category to the front of the root categories.
        List<Category> rootCategories = new ArrayList<>(rootCategory.getCategories());
        // Works on a copy of the root list; if selectedCategory is not in it, remove does nothing
        // and it is still inserted at index 0.
        rootCategories.remove(selectedCategory);
        rootCategories.add(0, selectedCategory);

        if (!selectedCategory.getCategories().isEmpty()) {
            selectedSubcategoryIndex = 0;
        } else {
            selectedSubcategoryIndex = -1;
        }

        // Unlike the root copy, this reorders selectedCategory's own child list in place, and only
        // on the product-sheet path.
        if (!showLastBrand && !selectedCategory.getCategories().isEmpty()) {
            selectedCategory.getCategories().remove(category);
            selectedCategory.getCategories().add(0, category);
        }

        // Hand the reordered categories to the interactor without handling the result or a failure.
        GatewayInteractor gatewayInteractor = interactor;
        rx.Observable categoriesObservable = rx.Observable.fromCallable(new NavigationTreeCallable(gatewayInteractor, (java.util.ArrayList<Category>) rootCategories));
        rx.Observable transformedObservable = categoriesObservable.compose(gatewayInteractor.applySchedulers());
        rx.functions.Action0 emptyAction = Actions.empty();
        rx.functions.Action1<Throwable> errorAction = Actions.empty();
        transformedObservable.subscribe(new rx.internal.util.ActionSubscriber<>(Actions.empty(), errorAction, emptyAction));
    }

    @Override
    public final void restoreState(BaseView baseView, Bundle savedInstanceState) {
        attachView((ProductListView) baseView);
        // Bundle.getInt returns 0 when page_index was never saved.
        pageIndex = savedInstanceState.getInt("page_index");
    }

    @Override
    public final void onChanged(List<Category> categories) {
        if (isViewAttached()) {
            getView().showEndOfList();
        }

        // A pageIndex past the end, such as 3 with three categories, skips the update and keeps
        // the previous rootCategory.
        if (!categories.isEmpty() && pageIndex < categories.size()) {
            rootCategory = categories.get(pageIndex);
            if (isViewAttached()) {
                getView().showProductsForCategory(selectedSubcategoryIndex, rootCategory.getCategories());
            }

            // Re-resolves the selection against the new root; after onCategoryBound has set the
            // index to 0 it becomes the root's first child.
            if (selectedSubcategoryIndex != -1) {
                selectedCategory = rootCategory.getCategories().get(selectedSubcategoryIndex);
            }
        }
    }
}

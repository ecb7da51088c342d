package app.home.view;

import java.util.List;

import de.alrolia.shop.view.adapter.ReclaimsAdapter;

/**
 * The returns list: rows of the user's returns, page by page.
 */
public interface ReturnsView extends UserDataView {

    default void showUserData(de.alrolia.shop.model.response.cart.UserData userData) {}

    default void showLoading() {}

    default void showReturns(List<ReclaimsAdapter.ReturnItem> items) {}

    default void onNoReturnsAvailable() {}
}

package app.home.view;

import de.alrolia.shop.model.response.product.Product;
import views.ProductsView;

/**
 * The wish list's products page.
 */
public interface WishlistProductView extends ProductsView {

    void showLoginScreen();

    void openProduct(Product product);

    void removeProduct(String productId);

    /**
     * Sends the wish list page view, when the products page becomes the one shown.
     */
    void trackWishlistView();
}

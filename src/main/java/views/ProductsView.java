package views;

import app.home.view.UserDataView;
import de.alrolia.shop.model.response.product.Product;

/**
 * A list of products the user can add to or remove from the wish list.
 */
public interface ProductsView extends UserDataView {

    void showLoginRequired();

    void updateProduct(Product product);
}

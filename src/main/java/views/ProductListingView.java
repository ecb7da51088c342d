package views;

import java.util.List;
import java.util.Set;

import de.alrolia.shop.model.response.product.Product;

/**
 * The product list screen as ProductListPresenterImpl drives it. The method names are those the
 * presenter calls; each comment says what the screen does.
 */
public interface ProductListingView extends ProductsView {

    /** Shows the listed category's image from this URL. */
    void showColorOption(String imageUrl);

    /** Hides the category image (the category has none). */
    void showAddressForm();

    /** A page of products arrived: the empty state is hidden. */
    void showDeliveryInfo();

    /** Shows one page: offset 0 replaces the list, a later offset appends. */
    void showSizeOptions(int offset, int totalCount, List<Product> products);

    /** The last page is loaded: no further page is requested. */
    void hideKeyboard();

    /** More pages follow: the next one loads when the list nears its end. */
    void showCartSummary();

    /** The first page holds second-hand items: the second-hand toggle shows (price label shops). */
    void showPaymentOptions();

    /** The first page holds second-hand items: the second-hand toggle shows. */
    void showCheckout();

    /** The first page is empty: the empty state shows. */
    void refreshCart();

    /** Shows the category breadcrumb. */
    void showPriceText(CharSequence breadcrumb);

    void setSelectedTab(int page);

    /** The campaign's loud timer starts; its background comes from this URL (may be empty). */
    void showCouponMessage(String backgroundUrl);

    /** One tick of the loud timer. */
    void setPriceVisibility(boolean hasBackground, long hours, long minutes, long seconds, long millis);

    /** The loud timer ran out. */
    void showShippingInfo();

    /** The running-out-soon timer starts. */
    void showOrderComplete();

    /** One tick of the running-out-soon timer. */
    void setMargins(long hours, long minutes, long seconds, long millis);

    /** The running-out-soon timer ran out. */
    void showTotals();

    /** The add-to-bag countdown ended. */
    void onCountDownFinished();

    /** The add-to-bag countdown has run this many milliseconds (of 5000). */
    void updateCountDown(int elapsedMillis);

    /** Replaces the shown products (the second-hand toggle changed). */
    void updateProductSet(Set<Product> products);
}

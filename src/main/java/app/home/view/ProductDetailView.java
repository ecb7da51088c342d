/*
 * Broad view contract covering price display, coupons, shipping and payment steps, cart and
 * checkout, size choice and the wishlist, together with their loading, empty and error states; the
 * presenter drives the screen through these calls.
 */
package app.home.view;

import android.text.SpannableStringBuilder;

import de.alrolia.shop.model.response.campaign.Campaign;
import de.alrolia.shop.model.response.product.Product;

import java.util.ArrayList;
import java.util.Set;

import base.BaseView;

public interface ProductDetailView extends BaseView {

    void setMargins(int leftR, int topR, int rightR, int bottomR);

    void hideKeyboard();

    void setPriceVisibility(boolean visible, int i, int i1, int i2, int i3);

    /**
     * Takes a SpannableStringBuilder, so the price text can carry styling spans.
     */
    void showPriceText(SpannableStringBuilder sb);

    void showCoupon(String coupon);

    void showShippingAddress();

    void showPaymentMethods();

    void showSummaryLoadingState();

    void clearCart();

    void refreshCart();

    void showWaitingState(String waitLabel);

    void showCheckout();

    void showSizeOptions(int i, int sizeType, ArrayList listSizes);

    void unselectRadios();

    void showCampaignInBasket(Campaign campaign);

    /**
     * Because the argument is a Set, it holds no two products that are equal by equals.
     */
    void updateScoreAndTotal(Set<Product> productsAdded);

    void checkPromoBox();

    void showTermsAndConditions();

    void activateButtons();

    void selectCancelButton();

    void setTabColor(int colorId);

    void showRetryError(String errorString);

    void showWishlistDialog();

    void showWishlistEmpty();

    void showSizeEmpty(String title);

    /**
     * Counterpart of showSummaryLoadingState.
     */
    void hideSummaryLoadingState();

    void showEmptyCart();

    void setSelectedPosition(int position);
}

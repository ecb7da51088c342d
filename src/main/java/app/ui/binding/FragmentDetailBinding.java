/*
 * View binding for a product detail screen whose root is a ScrollView. It only stores views its
 * caller has already found, one final field per view, and does no lookup or checking of its own.
 * getRoot returns the scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import utils.widgets.AutoHidingTextView;
import androidx.viewbinding.ViewBinding;

public final class FragmentDetailBinding implements ViewBinding {
    /**
     * Top of the bound hierarchy; getRoot returns it unchanged.
     */
    public final ScrollView root;
    public final TextView brandText;
    public final TextView nameText;
    public final TextView sizeText;
    public final TextView priceText;
    public final TextView oldPriceText;
    public final TextView discountText;
    public final TextView descriptionText;
    public final TextView colorText;
    public final TextView materialText;
    public final TextView careText;
    /**
     * The banner is split into its RelativeLayout container, its CardView and two text views, so
     * each part keeps its own concrete type.
     */
    public final RelativeLayout bannerLayout;
    public final CardView bannerCard;
    public final TextView bannerText;
    public final TextView bannerAction;
    /**
     * Kept as ConstraintLayout rather than View, so callers can use the layout's own methods
     * without a cast.
     */
    public final ConstraintLayout infoLayout;
    public final TextView deliveryText;
    public final TextView returnText;
    public final TextView warrantyText;
    public final TextView sellerText;
    public final TextView wishlistText;
    public final TextView shippingText;
    public final TextView stockText;
    /**
     * The three AutoHidingTextView fields use that subclass type instead of TextView, so callers
     * can reach its extra members without a cast.
     */
    public final AutoHidingTextView reviewsText;
    public final AutoHidingTextView shareText;
    public final AutoHidingTextView sizeGuideText;
    public final TextView ratingText;
    public final TextView addText;
    public final TextView cartText;
    public final TextView buyText;

    /**
     * Arguments are stored in parameter order. Most of them are TextView, so two swapped arguments
     * still compile; the caller must pass each view in its matching position.
     */
    public FragmentDetailBinding(ScrollView root, TextView brandText, TextView nameText,
                                TextView sizeText, TextView priceText, TextView oldPriceText,
                                TextView discountText, TextView descriptionText, TextView colorText,
                                TextView materialText, TextView careText, RelativeLayout bannerLayout,
                                CardView bannerCard, TextView bannerText, TextView bannerAction,
                                ConstraintLayout infoLayout, TextView deliveryText, TextView returnText,
                                TextView warrantyText, TextView sellerText, TextView wishlistText,
                                TextView shippingText, TextView stockText,
                                AutoHidingTextView reviewsText, AutoHidingTextView shareText,
                                AutoHidingTextView sizeGuideText, TextView ratingText,
                                TextView addText, TextView cartText, TextView buyText) {
        // No argument is checked, so a null passed for any view is stored as null.
        this.root = root;
        this.brandText = brandText;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.descriptionText = descriptionText;
        this.colorText = colorText;
        this.materialText = materialText;
        this.careText = careText;
        this.bannerLayout = bannerLayout;
        this.bannerCard = bannerCard;
        this.bannerText = bannerText;
        this.bannerAction = bannerAction;
        this.infoLayout = infoLayout;
        this.deliveryText = deliveryText;
        this.returnText = returnText;
        this.warrantyText = warrantyText;
        this.sellerText = sellerText;
        this.wishlistText = wishlistText;
        this.shippingText = shippingText;
        this.stockText = stockText;
        this.reviewsText = reviewsText;
        this.shareText = shareText;
        this.sizeGuideText = sizeGuideText;
        this.ratingText = ratingText;
        this.addText = addText;
        this.cartText = cartText;
        this.buyText = buyText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

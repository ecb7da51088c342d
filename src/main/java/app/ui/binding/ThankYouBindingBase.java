/*
 * An abstract data-binding holder for the thank-you screen: a subclass passes the inflated views
 * to the protected constructor, which hands root to ViewDataBinding, stores every view in a public
 * final field, and then derives three more references from root and detailsLayout. The view model
 * sits in a protected field, and putting it into the views is left to the subclass's setViewModel.
 * Callers read the views straight from the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.alrolia.shop.R;
import de.alrolia.shop.shopping_bag.ShoppingBagViewModel;

/**
 * Data-binding base of layout_thank_you_screen (written from OrderThankYouBinding and the
 * ShoppingBagFragment observers). Views come in the order OrderThankYouBinding passes them.
 */
public abstract class ThankYouBindingBase extends androidx.databinding.ViewDataBinding {

    public final FrameLayout toggleDetailsLayout;
    public final ImageView posterImage;
    public final SimpleDraweeView zenloopImage;
    /**
     * firstDetailsGroup and secondDetailsGroup are ConstraintLayout Groups, so a visibility set on
     * either applies to every view it references.
     */
    public final Group firstDetailsGroup;
    public final ConstraintLayout detailsLayout;
    public final LinearLayout productsContainer;
    public final Group secondDetailsGroup;
    public final RecyclerView recommendedBrandsList;
    public final RecyclerView upcomingCampaignsList;
    public final NestedScrollView scrollView;
    public final TextView contactTextView;
    public final TextView continueShoppingText;
    public final TextView addressTextView;
    public final TextView shippingLabel;
    public final TextView shippingValue;
    public final TextView emailText;
    public final TextView notifiedFromBrandsText;
    public final TextView orderDateTextView;
    public final TextView orderIdValue;
    public final TextView orderIdLabel;
    public final TextView paymentMethodValue;
    public final TextView productsAmountLabel;
    public final TextView productsAmountValue;
    public final TextView subtotalLabel;
    public final TextView subtotalValue;
    public final TextView otherChargesLabel;
    public final TextView otherChargesValue;
    public final TextView toggleDetailsTextView;
    public final TextView totalToPayNote;
    public final TextView totalAmountValue;
    public final TextView upcomingCampaignsText;

    /** The whole thank-you page, its order summary and the overlay over it. */
    public final View successContainer;
    public final View summaryContainer;
    public final View overlay;

    /**
     * Nothing in this class assigns viewModel, so it starts null until a subclass stores one.
     */
    protected ShoppingBagViewModel viewModel;

    /**
     * Abstract, so each concrete binding sets how the model is kept and which views it updates.
     */
    public abstract void setViewModel(ShoppingBagViewModel viewModel);

    /**
     * Arguments are matched by position only; most are TextViews, so swapping two compiles yet
     * wires each field to the wrong view. root must be non-null, because the last step calls
     * findViewById on it.
     */
    protected ThankYouBindingBase(Object bindingComponent, View root,
            FrameLayout toggleDetailsLayout, ImageView posterImage, SimpleDraweeView zenloopImage,
            Group firstDetailsGroup, ConstraintLayout detailsLayout, LinearLayout productsContainer,
            Group secondDetailsGroup, RecyclerView recommendedBrandsList,
            RecyclerView upcomingCampaignsList, NestedScrollView scrollView,
            TextView contactTextView, TextView continueShoppingText, TextView addressTextView,
            TextView shippingLabel, TextView shippingValue, TextView emailText,
            TextView notifiedFromBrandsText, TextView orderDateTextView, TextView orderIdValue,
            TextView orderIdLabel, TextView paymentMethodValue, TextView productsAmountLabel,
            TextView productsAmountValue, TextView subtotalLabel, TextView subtotalValue,
            TextView otherChargesLabel, TextView otherChargesValue,
            TextView toggleDetailsTextView, TextView totalToPayNote, TextView totalAmountValue,
            TextView upcomingCampaignsText) {
        // The 2 is the number of local observable fields ViewDataBinding reserves for this
        // binding; observable field indices a subclass uses must stay below it.
        super(bindingComponent, root, 2);
        this.toggleDetailsLayout = toggleDetailsLayout;
        this.posterImage = posterImage;
        this.zenloopImage = zenloopImage;
        this.firstDetailsGroup = firstDetailsGroup;
        this.detailsLayout = detailsLayout;
        this.productsContainer = productsContainer;
        this.secondDetailsGroup = secondDetailsGroup;
        this.recommendedBrandsList = recommendedBrandsList;
        this.upcomingCampaignsList = upcomingCampaignsList;
        this.scrollView = scrollView;
        this.contactTextView = contactTextView;
        this.continueShoppingText = continueShoppingText;
        this.addressTextView = addressTextView;
        this.shippingLabel = shippingLabel;
        this.shippingValue = shippingValue;
        this.emailText = emailText;
        this.notifiedFromBrandsText = notifiedFromBrandsText;
        this.orderDateTextView = orderDateTextView;
        this.orderIdValue = orderIdValue;
        this.orderIdLabel = orderIdLabel;
        this.paymentMethodValue = paymentMethodValue;
        this.productsAmountLabel = productsAmountLabel;
        this.productsAmountValue = productsAmountValue;
        this.subtotalLabel = subtotalLabel;
        this.subtotalValue = subtotalValue;
        this.otherChargesLabel = otherChargesLabel;
        this.otherChargesValue = otherChargesValue;
        this.toggleDetailsTextView = toggleDetailsTextView;
        this.totalToPayNote = totalToPayNote;
        this.totalAmountValue = totalAmountValue;
        this.upcomingCampaignsText = upcomingCampaignsText;
        // successContainer is the root object itself, not a copy, so changes through either field
        // reach the same view.
        this.successContainer = root;
        // summaryContainer points at the same ConstraintLayout as detailsLayout.
        this.summaryContainer = detailsLayout;
        // Looked up once here; findViewById gives null when no view under root has
        // R.id.thankYouOverlay, and overlay, being final, keeps that null.
        this.overlay = root.findViewById(R.id.thankYouOverlay);
    }
}

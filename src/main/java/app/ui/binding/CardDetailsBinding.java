/*
 * Holds views of a card that were found elsewhere: a CardView root, several text views, two
 * auto-hiding text views and three frame containers. It does no lookup or inflation itself; the
 * caller passes each view in, and getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import utils.widgets.AutoHidingTextView;

public final class CardDetailsBinding implements ViewBinding {
    public final CardView cardRoot;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView tagText;
    public final TextView priceText;
    public final AutoHidingTextView descriptionText;
    public final TextView detailText;
    public final AutoHidingTextView hintText;
    public final TextView noteText;
    /**
     * The three containers are typed as FrameLayout, so the views passed for them must be
     * FrameLayouts or subclasses.
     */
    public final FrameLayout leftContainer;
    public final FrameLayout middleContainer;
    public final FrameLayout rightContainer;

    /**
     * Each argument is stored as given, with no null check, so the caller must pass views from the
     * same card hierarchy; parameters map one-to-one onto the fields in declaration order.
     */
    public CardDetailsBinding(CardView cardRoot,
                              TextView titleText,
                              TextView subtitleText,
                              TextView tagText,
                              TextView priceText,
                              AutoHidingTextView descriptionText,
                              TextView detailText,
                              AutoHidingTextView hintText,
                              TextView noteText,
                              FrameLayout leftContainer,
                              FrameLayout middleContainer,
                              FrameLayout rightContainer) {
        this.cardRoot = cardRoot;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.leftContainer = leftContainer;
        this.middleContainer = middleContainer;
        this.rightContainer = rightContainer;
    }

    @Override
    public View getRoot() {
        return cardRoot;
    }
}

/*
 * Binds the empty-wishlist layout. bind checks that the discover button, description and title
 * exist under the given view, then wraps them with the root. The root LinearLayout fills both
 * rootLayout and emptyContainer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import de.alrolia.shop.R;

public final class WishlistEmptyBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final Button discoverButton;
    public final TextView descriptionText;
    public final TextView titleText;
    public final LinearLayout emptyContainer;

    public WishlistEmptyBinding(LinearLayout rootView, Button button, TextView description, TextView title, LinearLayout container) {
        this.rootLayout = rootView;
        this.discoverButton = button;
        this.descriptionText = description;
        this.titleText = title;
        this.emptyContainer = container;
    }

    public static WishlistEmptyBinding bind(View view) {
        // id2 holds the id last looked up, so when a lookup returns null the exception below names
        // that view. For example, if the button and description are found but the title is not,
        // the message carries the title's resource name.
        int id2 = R.id.buttonWishlistEmptyDiscover;
        Button button = (Button) ViewBindings.findChildViewById(view, id2);
        if (button != null) {
            id2 = R.id.textViewWishlistEmptyDescription;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id2);
            if (textView != null) {
                id2 = R.id.textViewWishlistEmptyTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id2);
                if (textView2 != null) {
                    // The root itself serves as the container, so view must be a LinearLayout or
                    // this cast throws.
                    LinearLayout linearLayout = (LinearLayout) view;
                    return new WishlistEmptyBinding((LinearLayout) view, button, textView, textView2, linearLayout);
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns the numeric id into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}

/*
 * View binding for a card item whose root is either a ConstraintLayout or a CardView, each with a
 * title, an icon and an action view. Each constructor sets layoutType, and getRoot casts root
 * according to it. bind resolves the three children of a ConstraintLayout root in a fixed order
 * through x_2.Y and stops at the first null result.
 */
package app.ui.binding;

import androidx.compose.foundation.text.x_2;
import de.alrolia.shop.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
    // 0 for ConstraintLayout root, 1 for CardView root
    public final int layoutType;
    public final ViewGroup root;
    /**
     * Declared as TextView so it can also hold the Button of the CardView form, because Button
     * extends TextView.
     */
    public final TextView actionText;
    public final TextView titleText;
    public final ImageView iconView;

    public ItemCardBinding(ConstraintLayout root, TextView titleText, ImageView iconView, TextView actionText) {
        this.layoutType = 0;
        this.root = root;
        this.titleText = titleText;
        this.iconView = iconView;
        this.actionText = actionText;
    }

    public ItemCardBinding(CardView root, Button actionText, TextView titleText, ImageView iconView) {
        this.layoutType = 1;
        this.root = root;
        this.actionText = actionText;
        this.titleText = titleText;
        this.iconView = iconView;
    }

    @Override
    public final View getRoot() {
        switch (layoutType) {
            case 0: return (ConstraintLayout) root;
            default: return (CardView) root;
        }
    }

    public static ItemCardBinding bind(View rootView) {
        int id = 0;
        // The labeled block sends every missing child to one shared error path. id always holds
        // the id of the current lookup, so the message names the first child that came back null.
        missingId: {
            id = R.id.titleText;
            TextView titleText = (TextView) x_2.Y(id, rootView);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.iconView;
            ImageView iconView = (ImageView) x_2.Y(id, rootView);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.actionText;
            TextView actionText = (TextView) x_2.Y(id, rootView);
            if (actionText == null) {
                break missingId;
            }
            // Reached only when all three lookups returned non-null. It always uses the
            // ConstraintLayout constructor, so bind always produces layoutType 0.
            return new ItemCardBinding((ConstraintLayout) rootView, titleText, iconView, actionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

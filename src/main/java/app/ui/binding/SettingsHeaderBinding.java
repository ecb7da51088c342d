/*
 * Binds a settings header laid out in a CardView. bind looks up five child views in order: the
 * back image, two LinearLayout containers, the title text and the set-to-default text. It keeps
 * the back image and the two text views. Each lookup must succeed before the next one runs. If any
 * view is absent, bind throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import de.alrolia.shop.R;

public final class SettingsHeaderBinding implements ViewBinding {
    public final TextView actionBarTitle;
    public final ImageView imageBack;
    public final CardView rootView;

    public final TextView textViewSetToDefault;

    /**
     * The cancelImage argument is stored as imageBack, and setToDefaultText is stored as
     * textViewSetToDefault.
     */
    public SettingsHeaderBinding(CardView rootView, ImageView cancelImage, TextView actionBarTitle, TextView setToDefaultText) {
        this.rootView = rootView;
        this.imageBack = cancelImage;
        this.actionBarTitle = actionBarTitle;
        this.textViewSetToDefault = setToDefaultText;
    }

    public static SettingsHeaderBinding bind(View rootView) {
        // viewId is updated before every lookup, so the exception message reports the first
        // missing view.
        int viewId = R.id.imageViewBack;
        ImageView cancelImage = ViewBindings.findChildViewById(rootView, R.id.imageViewBack);

        if (cancelImage != null) {
            viewId = R.id.layoutContainer;
            // Both LinearLayout containers are required to exist, but they are not kept in the
            // binding.
            LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, R.id.layoutContainer);

            if (layoutContainer != null) {
                // The root cast happens only after the first two views are found, so a root that
                // is not a CardView fails here with ClassCastException.
                CardView cardView = (CardView) rootView;
                viewId = R.id.layoutTitleContainer;
                LinearLayout layoutTitleContainer = ViewBindings.findChildViewById(rootView, R.id.layoutTitleContainer);

                if (layoutTitleContainer != null) {
                    viewId = R.id.textViewActionBarTitle;
                    TextView actionBarTitle = ViewBindings.findChildViewById(rootView, R.id.textViewActionBarTitle);

                    if (actionBarTitle != null) {
                        viewId = R.id.textViewSetToDefault;
                        TextView setToDefaultText = ViewBindings.findChildViewById(rootView, R.id.textViewSetToDefault);

                        if (setToDefaultText != null) {
                            return new SettingsHeaderBinding(cardView, cancelImage, actionBarTitle, setToDefaultText);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

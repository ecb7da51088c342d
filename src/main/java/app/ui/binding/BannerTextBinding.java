/*
 * Holds the views of a banner layout: a ConstraintLayout root, an edit text view and a
 * holiday-mode view. bind() looks the children up by resource ID, builds the binding when all of
 * them are found, and otherwise throws naming the missing ID; getRoot() returns the root for
 * attaching the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.alrolia.shop.R;

public final class BannerTextBinding implements androidx.viewbinding.ViewBinding {

    // Tells which of the two layouts this binding was created for
    public final int variant;

    public final ConstraintLayout bannerLayout;

    public final TextView editText;

    /**
     * Typed as plain View so that both constructors can store their different holiday view types
     * here.
     */
    public final View holidayText;

    /**
     * The static type of the third argument at the call site decides which of the two overloads
     * runs.
     */
    public BannerTextBinding(ConstraintLayout bannerLayout, TextView editText,
                             TextView holidayText) {
        variant = 0;
        this.bannerLayout = bannerLayout;
        this.editText = editText;
        this.holidayText = holidayText;
    }

    public BannerTextBinding(ConstraintLayout bannerLayout, TextView editText,
                             ConstraintLayout holidayText) {
        variant = 1;
        this.bannerLayout = bannerLayout;
        this.editText = editText;
        this.holidayText = holidayText;
    }

    @Override
    public final View getRoot() {
        // The switch has no case for any variant value, so bindings from both constructors return
        // bannerLayout.
        switch (variant) {
            default:
                return bannerLayout;
        }
    }

    /**
     * Each lookup first stores its ID in id, so when a lookup returns null the throw below names
     * that ID. For example, a missing edit_pressable_text_view reports that ID. bind always uses
     * the TextView constructor, so its bindings have variant 0.
     */
    public static BannerTextBinding bind(View rootView) {
        int id = R.id.banner_icon;
        // The banner icon must be present for binding to succeed, although the binding keeps no
        // reference to it.
        ImageView bannerIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.banner_icon);
        if (bannerIcon != null) {
            id = R.id.edit_pressable_text_view;
            TextView editText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.edit_pressable_text_view);
            if (editText != null) {
                // The root itself must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                TextView holidayText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.holiday_mode_bold_text);
                if (holidayText != null) {
                    return new BannerTextBinding(layout, editText, holidayText);
                }
                // Reached only when holidayText is null, so the error below names
                // holiday_mode_bold_text.
                id = R.id.holiday_mode_bold_text;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

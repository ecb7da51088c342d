/*
 * Binds one search suggestion row: bind looks up a text view and a remove image inside a
 * LinearLayout root and fails with an exception that names the missing ID. The result only holds
 * these views, and getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.foundation.text.x_2;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class ItemSearchProductsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView suggestionText;
    public final ImageView recentRemove;

    public ItemSearchProductsBinding(LinearLayout rootView, TextView suggestionText, ImageView recentRemove) {
        this.rootView = rootView;
        this.suggestionText = suggestionText;
        this.recentRemove = recentRemove;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSearchProductsBinding bind(View rootView) {
        // id keeps the last ID tried. If suggestionText exists but recentRemove does not, the
        // message names R.id.recentRemove.
        int id = 0;
        missingId: {
            id = R.id.suggestionText;
            TextView suggestionText = (TextView) x_2.Y(id, rootView);
            if (suggestionText == null) {
                break missingId;
            }
            id = R.id.recentRemove;
            ImageView recentRemove = (ImageView) x_2.Y(id, rootView);
            if (recentRemove == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemSearchProductsBinding((LinearLayout) rootView, suggestionText, recentRemove);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

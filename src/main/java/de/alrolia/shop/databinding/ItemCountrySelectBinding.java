/*
 * Binds one row of the country selection list: a top divider, a flag image shown in a
 * SimpleDraweeView, the country name and a selection marker. Callers inflate the row or pass an
 * existing root to bind. bind resolves the four required children in order and throws with the
 * name of the first missing id.
 */
package de.alrolia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.foundation.text.x_2;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import de.alrolia.shop.R;

public final class ItemCountrySelectBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Kept as a plain View, so the divider can be any view class.
     */
    public final View dividerTop;
    public final SimpleDraweeView simpleDraweeViewFlag;
    public final TextView textViewCountryName;
    public final ImageView imageViewSelected;

    public ItemCountrySelectBinding(LinearLayout rootView, View dividerTop, SimpleDraweeView simpleDraweeViewFlag, TextView textViewCountryName, ImageView imageViewSelected) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.simpleDraweeViewFlag = simpleDraweeViewFlag;
        this.textViewCountryName = textViewCountryName;
        this.imageViewSelected = imageViewSelected;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCountrySelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. The root is added after inflation, so
     * bind always sees the row root.
     */
    public static ItemCountrySelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_country_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCountrySelectBinding bind(View rootView) {
        // Set before each lookup so that after a break it still holds the failing id. For example,
        // it holds R.id.textViewCountryName when the divider and flag were found.
        int id = 0;
        missingId: {
            id = R.id.dividerTop;
            View dividerTop = x_2.Y(id, rootView);
            if (dividerTop == null) {
                break missingId;
            }
            id = R.id.simpleDraweeViewFlag;
            // The cast throws ClassCastException if the layout uses another class for the flag
            // view.
            SimpleDraweeView simpleDraweeViewFlag = (SimpleDraweeView) x_2.Y(id, rootView);
            if (simpleDraweeViewFlag == null) {
                break missingId;
            }
            id = R.id.textViewCountryName;
            TextView textViewCountryName = (TextView) x_2.Y(id, rootView);
            if (textViewCountryName == null) {
                break missingId;
            }
            id = R.id.imageViewSelected;
            ImageView imageViewSelected = (ImageView) x_2.Y(id, rootView);
            if (imageViewSelected == null) {
                break missingId;
            }
            // The root cast requires the row's top element to be a LinearLayout.
            return new ItemCountrySelectBinding((LinearLayout) rootView, dividerTop, simpleDraweeViewFlag, textViewCountryName, imageViewSelected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of a toolbar icon row: a LinearLayout root, the wish-list icon and its frame,
 * and two nested bindings for the favorite button and the shopping bag icon. getRoot hands out the
 * LinearLayout as the row's view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ToolbarIconsBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Nested binding of an included layout; its own getRoot gives that layout's view, which this
     * binding does not hold separately.
     */
    public final FavoriteButtonBinding favoriteButton;
    public final ImageView wishListIcon;
    public final FrameLayout wishListLayout;
    public final ShoppingBagIconBinding shoppingBagIcon;

    public ToolbarIconsBinding(LinearLayout rootView, FavoriteButtonBinding favoriteButton, ImageView wishListIcon, FrameLayout wishListLayout, ShoppingBagIconBinding shoppingBagIcon) {
        this.rootView = rootView;
        this.favoriteButton = favoriteButton;
        this.wishListIcon = wishListIcon;
        this.wishListLayout = wishListLayout;
        this.shoppingBagIcon = shoppingBagIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

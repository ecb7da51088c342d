package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.foundation.text.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import de.alrolia.shop.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a CardView. bind() throws a NullPointerException naming the first required
 * view that came back null.
 */
public final class ActionBarBinding implements ViewBinding {
    public final CardView cardBackground;
    public final CardView cardRoot;
    public final ImageView backButton;
    public final TextView categoryText;
    public final ToolbarIconsBinding toolbarIcons;
    public final TextView titleText;

    public ActionBarBinding(CardView cardRoot, CardView cardBackground, ImageView backButton, 
                            ToolbarIconsBinding toolbarIcons, TextView titleText, TextView categoryText) {
        this.cardRoot = cardRoot;
        this.cardBackground = cardBackground;
        this.backButton = backButton;
        this.toolbarIcons = toolbarIcons;
        this.titleText = titleText;
        this.categoryText = categoryText;
    }

    public static ActionBarBinding bind(View rootView) {
        // The root itself must be a CardView; otherwise this cast throws ClassCastException before
        // any view is checked.
        CardView cardView = (CardView)rootView;
        // resourceId tracks the outer id being checked and is advanced just before each check, so
        // the error names the view that was null.
        int resourceId = R.id.imageViewBack;
        ImageView backButton = (ImageView)x_2.Y(R.id.imageViewBack, rootView);
        missingView: {
            if (backButton != null) {
                resourceId = R.id.layoutActionBar;
                // This layout is required but not kept.
                if ((ConstraintLayout)x_2.Y(R.id.layoutActionBar, rootView) != null) {
                    resourceId = R.id.layoutToolbarIcons;
                    View toolbarIconsView = x_2.Y(R.id.layoutToolbarIcons, rootView);
                    if (toolbarIconsView != null) {
                        // Toolbar child ids are tracked separately, and their names are resolved
                        // from the toolbar view's resources.
                        int toolbarResourceId = R.id.add_to_favorite_layout;
                        View favoriteView = x_2.Y(R.id.add_to_favorite_layout, toolbarIconsView);
                        if (favoriteView != null) {
                            ImageView favoriteImage = (ImageView)x_2.Y(R.id.addToFavoriteImageView, favoriteView);
                            // A missing favorite image throws here directly, with its name taken
                            // from the favorite view.
                            if (favoriteImage == null) {
                                String missingViewId = favoriteView.getResources().getResourceName(R.id.addToFavoriteImageView);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingViewId));
                            }

                            // The same FrameLayout fills both the first and the third argument.
                            FrameLayout favoriteLayout = (FrameLayout)favoriteView;
                            FavoriteButtonBinding favoriteButton = new FavoriteButtonBinding(
                                favoriteLayout, favoriteImage, favoriteLayout);

                            toolbarResourceId = R.id.imageViewWishList;
                            ImageView wishListIcon = (ImageView)x_2.Y(R.id.imageViewWishList, toolbarIconsView);
                            if (wishListIcon != null) {
                                toolbarResourceId = R.id.layoutWishList;
                                FrameLayout wishListLayout = (FrameLayout)x_2.Y(R.id.layoutWishList, toolbarIconsView);
                                if (wishListLayout != null) {
                                    toolbarResourceId = R.id.layoutWishListCount;
                                    // Checked as required but not stored; the same holds for the
                                    // two wish-list count views below.
                                    if ((FrameLayout)x_2.Y(R.id.layoutWishListCount, toolbarIconsView) != null) {
                                        toolbarResourceId = R.id.shopping_bag_layout;
                                        View shoppingBagView = x_2.Y(R.id.shopping_bag_layout, toolbarIconsView);
                                        if (shoppingBagView != null) {
                                            ShoppingBagIconBinding shoppingBagIcon = ShoppingBagIconBinding.bind(shoppingBagView);

                                            toolbarResourceId = R.id.simpleDraweeViewCountWishList;
                                            if ((SimpleDraweeView)x_2.Y(R.id.simpleDraweeViewCountWishList, toolbarIconsView) != null) {
                                                toolbarResourceId = R.id.textViewWishListItemsCount;
                                                if ((TextView)x_2.Y(R.id.textViewWishListItemsCount, toolbarIconsView) != null) {
                                                    ToolbarIconsBinding toolbarIcons = new ToolbarIconsBinding(
                                                        (LinearLayout)toolbarIconsView,
                                                        favoriteButton,
                                                        wishListIcon,
                                                        wishListLayout,
                                                        shoppingBagIcon);

                                                    resourceId = R.id.textViewActionBarTitle;
                                                    TextView titleText = (TextView)x_2.Y(R.id.textViewActionBarTitle, rootView);
                                                    if (titleText != null) {
                                                        resourceId = R.id.textViewSelectedCategory;
                                                        TextView categoryText = (TextView)x_2.Y(R.id.textViewSelectedCategory, rootView);
                                                        if (categoryText != null) {
                                                            // cardView serves as both cardRoot and
                                                            // cardBackground.
                                                            return new ActionBarBinding(
                                                                cardView,
                                                                cardView,
                                                                backButton,
                                                                toolbarIcons,
                                                                titleText,
                                                                categoryText);
                                                        }
                                                    }
                                                    // Title or category is missing, so leave for the
                                                    // outer error with resourceId already set to that
                                                    // view.
                                                    break missingView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Reached when any toolbar child check fails.
                        String missingViewId = toolbarIconsView.getResources().getResourceName(toolbarResourceId);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingViewId));
                    }
                }
            }
        }

        // Reached when the back button, action bar layout, toolbar icons, title or category is
        // missing.
        String missingViewId = rootView.getResources().getResourceName(resourceId);
        String errorMessage = "Missing required view with ID: ".concat(missingViewId);
        throw new NullPointerException(errorMessage);
    }

    @Override
    public View getRoot() {
        return this.cardRoot;
    }
}

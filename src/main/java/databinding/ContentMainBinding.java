/*
 * Gives typed access to the views of the content_main layout, so callers use fields instead of
 * repeated lookups. The inflate overloads build the tree from R.layout.content_main and pass its
 * root to bind. bind looks up ten required children in a fixed order and throws as soon as one is
 * absent. The poster section is wrapped in its own PosterLayoutBinding. Every field is final, and
 * getRoot returns the CoordinatorLayout that bind received.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.foundation.text.x_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import de.alrolia.shop.R;
import de.alrolia.shop.view.OnBoardingNewView;
import utils.widgets.SafeViewPager;

public final class ContentMainBinding implements ViewBinding {
    /**
     * Private, unlike the view fields; callers reach it through getRoot, which returns it typed as
     * CoordinatorLayout rather than View.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final ImageView buttonLogo;
    public final ImageView buttonSearch;
    public final SafeViewPager viewPager;
    public final BottomNavigationView bottomNavigation;
    /**
     * Holds a binding, not a view: bind wraps the view found under R.id.posterLayoutMain with
     * PosterLayoutBinding.bind, so its inner views are reached through this object.
     */
    public final PosterLayoutBinding posterLayoutMain;
    public final OnBoardingNewView onBoardingNewView;
    public final ImageView onBoardingClose;
    public final ComposeView onBoardingSurvey;

    /**
     * Stores its arguments without checks; bind null-checks every looked-up view before it calls
     * this.
     */
    public ContentMainBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, Toolbar toolbar, ImageView buttonLogo, ImageView buttonSearch, SafeViewPager viewPager, BottomNavigationView bottomNavigation, PosterLayoutBinding posterLayoutMain, OnBoardingNewView onBoardingNewView, ImageView onBoardingClose, ComposeView onBoardingSurvey) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.buttonLogo = buttonLogo;
        this.buttonSearch = buttonSearch;
        this.viewPager = viewPager;
        this.bottomNavigation = bottomNavigation;
        this.posterLayoutMain = posterLayoutMain;
        this.onBoardingNewView = onBoardingNewView;
        this.onBoardingClose = onBoardingClose;
        this.onBoardingSurvey = onBoardingSurvey;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ContentMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true, so the view is added
        // by hand below. A true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentMainBinding bind(View rootView) {
        // id is set just before each lookup, so after a break it names the view that was missing.
        // For example, if the toolbar is absent, id is R.id.toolbar when the block exits.
        int id = 0;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) x_2.Y(id, rootView);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) x_2.Y(id, rootView);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.buttonLogo;
            ImageView buttonLogo = (ImageView) x_2.Y(id, rootView);
            if (buttonLogo == null) {
                break missingId;
            }
            id = R.id.buttonSearch;
            ImageView buttonSearch = (ImageView) x_2.Y(id, rootView);
            if (buttonSearch == null) {
                break missingId;
            }
            id = R.id.viewPager;
            SafeViewPager viewPager = (SafeViewPager) x_2.Y(id, rootView);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = (BottomNavigationView) x_2.Y(id, rootView);
            if (bottomNavigation == null) {
                break missingId;
            }
            id = R.id.posterLayoutMain;
            View posterLayoutMainView = x_2.Y(id, rootView);
            if (posterLayoutMainView == null) {
                break missingId;
            }
            // Wrapped before the remaining lookups, so if a later view is missing, this nested
            // binding is built and then dropped when the exception is thrown.
            PosterLayoutBinding posterLayoutMain = PosterLayoutBinding.bind(posterLayoutMainView);
            id = R.id.onBoardingNewView;
            OnBoardingNewView onBoardingNewView = (OnBoardingNewView) x_2.Y(id, rootView);
            if (onBoardingNewView == null) {
                break missingId;
            }
            id = R.id.onBoardingClose;
            ImageView onBoardingClose = (ImageView) x_2.Y(id, rootView);
            if (onBoardingClose == null) {
                break missingId;
            }
            id = R.id.onBoardingSurvey;
            ComposeView onBoardingSurvey = (ComposeView) x_2.Y(id, rootView);
            if (onBoardingSurvey == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a CoordinatorLayout; a root of any other type
            // raises ClassCastException here.
            return new ContentMainBinding((CoordinatorLayout) rootView, appBarLayout, toolbar, buttonLogo, buttonSearch, viewPager, bottomNavigation, posterLayoutMain, onBoardingNewView, onBoardingClose, onBoardingSurvey);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

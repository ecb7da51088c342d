/*
 * View binding for the main activity's layout, with a FrameLayout root. It holds the app bar,
 * toolbar, bottom navigation, three icon views, an onboarding view, a ComposeView, a pager and a
 * nested toolbar-layout binding, all found by its caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.alrolia.shop.view.OnBoardingNewView;

import utils.widgets.SafeViewPager;
import androidx.viewbinding.ViewBinding;

public final class MainActivityBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppBarLayout appBar;
    public final BottomNavigationView bottomNavigation;
    public final ImageView homeIcon;
    public final ImageView searchIcon;
    public final ImageView wishlistIcon;
    public final OnBoardingNewView onBoardingView;
    /**
     * A ComposeView lets this view-based layout host Compose content that is set on it later.
     */
    public final ComposeView composeView;
    /**
     * This is a nested binding rather than a view, so its children are reached through its own
     * fields.
     */
    public final FrameLinearBinding toolbarLayout;
    public final Toolbar toolbar;
    public final SafeViewPager viewPager;

    public MainActivityBinding(FrameLayout root, AppBarLayout appBar, BottomNavigationView bottomNavigation,
                              ImageView homeIcon, ImageView searchIcon, ImageView wishlistIcon,
                              OnBoardingNewView onBoardingView, ComposeView composeView,
                              FrameLinearBinding toolbarLayout, Toolbar toolbar, SafeViewPager viewPager) {
        // No argument is checked, so each field holds exactly what the caller passed, including
        // null.
        this.root = root;
        this.appBar = appBar;
        this.bottomNavigation = bottomNavigation;
        this.homeIcon = homeIcon;
        this.searchIcon = searchIcon;
        this.wishlistIcon = wishlistIcon;
        this.onBoardingView = onBoardingView;
        this.composeView = composeView;
        this.toolbarLayout = toolbarLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

/*
 * Binding for a search layout rooted in a FrameLayout. It holds a search EditText with a clear
 * icon, a RelativeLayout header, two Emarsys inline in-app views, a results RecyclerView, two
 * Shimmer placeholder frames and an empty-state block. The empty state is a nested
 * WishlistEmptyBinding, so its views come through emptyState. The constructor stores the views,
 * and getRoot() returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.emarsys.inapp.ui.InlineInAppView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class SearchBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;

    public final LinearLayout container;

    public final EditText searchField;

    public final ImageView clearIcon;

    public final RelativeLayout headerLayout;

    public final InlineInAppView inAppView;

    public final RecyclerView resultsList;

    /**
     * The two shimmer frames are separate fields, so each must be started, stopped or hidden on
     * its own.
     */
    public final ShimmerFrameLayout firstShimmer;

    public final ShimmerFrameLayout secondShimmer;

    public final InlineInAppView bottomInAppView;

    public final WishlistEmptyBinding emptyState;

    /**
     * inAppView and bottomInAppView share a type, as do the two shimmer frames, so swapping either
     * pair still compiles.
     */
    public SearchBinding(FrameLayout root, LinearLayout container,
            EditText searchField, ImageView clearIcon,
            RelativeLayout headerLayout, InlineInAppView inAppView,
            RecyclerView resultsList, ShimmerFrameLayout firstShimmer,
            ShimmerFrameLayout secondShimmer, InlineInAppView bottomInAppView,
            WishlistEmptyBinding emptyState) {
        this.root = root;
        this.container = container;
        this.searchField = searchField;
        this.clearIcon = clearIcon;
        this.headerLayout = headerLayout;
        this.inAppView = inAppView;
        this.resultsList = resultsList;
        this.firstShimmer = firstShimmer;
        this.secondShimmer = secondShimmer;
        this.bottomInAppView = bottomInAppView;
        this.emptyState = emptyState;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

/*
 * Holds references to the twelve views of the product search layout, whose root is a
 * CoordinatorLayout. The inflate methods build activity_search_products and pass its root to bind.
 * bind resolves each required id in order, stops at the first null and throws a
 * NullPointerException naming it; otherwise it calls the constructor, which keeps every view in a
 * final field. Fields, parameters and lookups follow one shared sequence, which here follows no
 * alphabetical order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.compose.foundation.text.x_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import de.alrolia.shop.R;

public final class ActivitySearchProductsBinding implements ViewBinding {
    /**
     * Exposed through getRoot typed as CoordinatorLayout. bind casts to that type only after every
     * child lookup succeeds.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final ImageView backButton;
    public final EditText searchInput;
    public final ImageView clearButton;
    public final ComposeView composeNetworkError;
    public final ComposeView loadingViewCompose;
    public final TextView recentSearchesHeader;
    public final RecyclerView recentSearches;
    public final TextView popularSearchesHeader;
    public final TextView topCampaignsHeader;
    public final RecyclerView topCampaigns;
    /**
     * Filled from the id compose_view; it is the only snake case id in this layout.
     */
    public final ComposeView composeView;

    /**
     * Three ComposeView, three TextView and two RecyclerView parameters share types, so a swap in
     * the call from bind would still compile; keep the order matched to the fields.
     */
    public ActivitySearchProductsBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, ImageView backButton, EditText searchInput, ImageView clearButton, ComposeView composeNetworkError, ComposeView loadingViewCompose, TextView recentSearchesHeader, RecyclerView recentSearches, TextView popularSearchesHeader, TextView topCampaignsHeader, RecyclerView topCampaigns, ComposeView composeView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.composeNetworkError = composeNetworkError;
        this.loadingViewCompose = loadingViewCompose;
        this.recentSearchesHeader = recentSearchesHeader;
        this.recentSearches = recentSearches;
        this.popularSearchesHeader = popularSearchesHeader;
        this.topCampaignsHeader = topCampaignsHeader;
        this.topCampaigns = topCampaigns;
        this.composeView = composeView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchProductsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false so that the layout's own root comes back for bind. parent must
     * be non-null when attachToParent is true, and the root stays attached even if bind then
     * throws.
     */
    public static ActivitySearchProductsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Sets id before each lookup and stops at the first null result, so id names the failing view
     * when control leaves the labelled block; the initial zero is never reported.
     */
    public static ActivitySearchProductsBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) x_2.Y(id, rootView);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.backButton;
            ImageView backButton = (ImageView) x_2.Y(id, rootView);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.searchInput;
            EditText searchInput = (EditText) x_2.Y(id, rootView);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.clearButton;
            ImageView clearButton = (ImageView) x_2.Y(id, rootView);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.composeNetworkError;
            ComposeView composeNetworkError = (ComposeView) x_2.Y(id, rootView);
            if (composeNetworkError == null) {
                break missingId;
            }
            id = R.id.loadingViewCompose;
            ComposeView loadingViewCompose = (ComposeView) x_2.Y(id, rootView);
            if (loadingViewCompose == null) {
                break missingId;
            }
            id = R.id.recentSearchesHeader;
            TextView recentSearchesHeader = (TextView) x_2.Y(id, rootView);
            if (recentSearchesHeader == null) {
                break missingId;
            }
            id = R.id.recentSearches;
            RecyclerView recentSearches = (RecyclerView) x_2.Y(id, rootView);
            if (recentSearches == null) {
                break missingId;
            }
            id = R.id.popularSearchesHeader;
            TextView popularSearchesHeader = (TextView) x_2.Y(id, rootView);
            if (popularSearchesHeader == null) {
                break missingId;
            }
            id = R.id.topCampaignsHeader;
            TextView topCampaignsHeader = (TextView) x_2.Y(id, rootView);
            if (topCampaignsHeader == null) {
                break missingId;
            }
            id = R.id.topCampaigns;
            RecyclerView topCampaigns = (RecyclerView) x_2.Y(id, rootView);
            if (topCampaigns == null) {
                break missingId;
            }
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) x_2.Y(id, rootView);
            if (composeView == null) {
                break missingId;
            }
            // The root cast happens last; a root that is not a CoordinatorLayout fails here with
            // ClassCastException even though all children were found.
            return new ActivitySearchProductsBinding((CoordinatorLayout) rootView, appBarLayout, backButton, searchInput, clearButton, composeNetworkError, loadingViewCompose, recentSearchesHeader, recentSearches, popularSearchesHeader, topCampaignsHeader, topCampaigns, composeView);
        }
        // Converts the id to its full resource name for the message, which makes a mismatch
        // between layout and binding easy to locate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds direct references to the thirteen views of a collection screen under a CoordinatorLayout
 * root, so callers reach the app bar, search field, three ComposeView hosts, two RecyclerViews and
 * the text labels without repeated lookups; getRoot hands back that root for attaching to a parent
 * or window.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class CollectionScreenBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView searchIcon;

    /**
     * One of three ComposeView fields (top, bottom, filter), each a separate host for Compose
     * content placed among the classic views.
     */
    @NonNull
    public final ComposeView composeTop;

    @NonNull
    public final ComposeView composeBottom;

    @NonNull
    public final ComposeView composeFilter;

    @NonNull
    public final TextView emptyText;

    /**
     * productList and filterList are distinct RecyclerViews, and each needs its own adapter and
     * layout manager before it shows anything.
     */
    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final TextView resultCount;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final TextView sortLabel;

    public CollectionScreenBinding(
            @NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull ImageView backButton,
            @NonNull ImageView searchIcon,
            @NonNull ComposeView composeTop,
            @NonNull ComposeView composeBottom,
            @NonNull ComposeView composeFilter,
            @NonNull TextView emptyText,
            @NonNull RecyclerView productList,
            @NonNull TextView resultCount,
            @NonNull EditText searchInput,
            @NonNull RecyclerView filterList,
            @NonNull TextView sortLabel) {
        this.root = root;
        this.appBar = appBar;
        this.backButton = backButton;
        this.searchIcon = searchIcon;
        this.composeTop = composeTop;
        this.composeBottom = composeBottom;
        this.composeFilter = composeFilter;
        this.emptyText = emptyText;
        this.productList = productList;
        this.resultCount = resultCount;
        this.searchInput = searchInput;
        this.filterList = filterList;
        this.sortLabel = sortLabel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

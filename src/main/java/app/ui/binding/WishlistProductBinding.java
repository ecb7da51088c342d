/*
 * Inflates and binds the wishlist product page. inflate looks up ten child views in a fixed order
 * and builds the binding only if every one is present. The binding keeps the empty-state button
 * and group, a nested binding for the inline message, the product list, a compose view for the
 * snack bar and the in-app message view. The inflated root ConstraintLayout serves as both
 * rootLayout and productsRootLayout, and getRoot returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.emarsys.inapp.ui.InlineInAppView;

import de.alrolia.shop.R;

public final class WishlistProductBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Button emptyProductsButton;
    public final Group emptyProductsGroup;
    public final ItemBrandLabelBinding nativeAllInlineMessage;
    public final ConstraintLayout productsRootLayout;
    public final RecyclerView productsList;
    public final ComposeView snackBarView;
    public final InlineInAppView wishlistProductPageInlineInAppView;

    /**
     * Stores each argument as given: wishlistLayout goes into productsRootLayout and the nested
     * binding into nativeAllInlineMessage.
     */
    public WishlistProductBinding(ConstraintLayout rootView, Button emptyProductsButton, Group emptyProductsGroup, ItemBrandLabelBinding nativeInlineBinding, ConstraintLayout wishlistLayout, RecyclerView productsList, ComposeView snackBarView, InlineInAppView inlineInAppView) {
        this.rootLayout = rootView;
        this.emptyProductsButton = emptyProductsButton;
        this.emptyProductsGroup = emptyProductsGroup;
        this.nativeAllInlineMessage = nativeInlineBinding;
        this.productsRootLayout = wishlistLayout;
        this.productsList = productsList;
        this.snackBarView = snackBarView;
        this.wishlistProductPageInlineInAppView = inlineInAppView;
    }

    public static WishlistProductBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The view is inflated without being attached to parent, so the caller must add getRoot()
        // to the hierarchy.
        View view = inflater.inflate(R.layout.fragmet_wishlist_product, parent, false);
        // id2 is reassigned before each lookup, so when one returns null the exception names the
        // missing view. Lookups stop at the first failure.
        int id2 = R.id.emptyProductsButton;
        Button button = (Button) ViewBindings.findChildViewById(view, id2);
        if (button != null) {
            // The description, flow, image and title lookups only require those views to exist;
            // removing any of them from the layout makes inflate throw.
            id2 = R.id.emptyProductsDescription;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id2);
            if (textView != null) {
                id2 = R.id.emptyProductsFlow;
                Flow flow = (Flow) ViewBindings.findChildViewById(view, id2);
                if (flow != null) {
                    id2 = R.id.emptyProductsGroup;
                    Group group = (Group) ViewBindings.findChildViewById(view, id2);
                    if (group != null) {
                        id2 = R.id.emptyProductsImage;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id2);
                        if (imageView != null) {
                            id2 = R.id.emptyProductsTitle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id2);
                            if (textView2 != null) {
                                id2 = R.id.nativeAllInlineMessage;
                                View nativeInlineView = ViewBindings.findChildViewById(view, id2);
                                if (nativeInlineView != null) {
                                    // The included view is passed to ItemBrandLabelBinding.bind,
                                    // and that nested binding, not the raw view, is what gets
                                    // stored.
                                    ItemBrandLabelBinding bind = ItemBrandLabelBinding.bind(nativeInlineView);
                                    id2 = R.id.productsList;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id2);
                                    if (recyclerView != null) {
                                        id2 = R.id.snackBarComposeView;
                                        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id2);
                                        if (composeView != null) {
                                            id2 = R.id.wishlistProductPageInlineInAppView;
                                            InlineInAppView inlineInAppView = (InlineInAppView) ViewBindings.findChildViewById(view, id2);
                                            if (inlineInAppView != null) {
                                                // The same root cast is passed twice, for rootLayout
                                                // and productsRootLayout. The layout's root must be
                                                // a ConstraintLayout or the cast throws.
                                                return new WishlistProductBinding((ConstraintLayout) view, button, group, bind, (ConstraintLayout) view, recyclerView, composeView, inlineInAppView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if productsList is missing, id2 holds R.id.productsList and the message
        // carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}

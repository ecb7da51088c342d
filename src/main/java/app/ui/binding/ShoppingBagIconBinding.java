/*
 * Binding for a shopping bag icon with an item counter, rooted in a FrameLayout. bind() checks
 * four children by ID in order: the bag image, the count layout, the drawee icon and the count
 * text. It builds the binding only when all four are found, and otherwise throws naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.alrolia.shop.R;

public final class ShoppingBagIconBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;

    public final FrameLayout counterLayout;

    public final FrameLayout badgeLayout;

    public final SimpleDraweeView bagDraweeIcon;

    public final TextView countText;

    /**
     * Field names differ from parameter names. The first layout parameter fills counterLayout, and
     * the second fills badgeLayout.
     */
    public ShoppingBagIconBinding(FrameLayout root, FrameLayout layoutShoppingBagCount,
                                  FrameLayout layoutShoppingBagCount2, SimpleDraweeView simpleDraweeViewCountShoppingBag,
                                  TextView textViewShoppingBagItemsCount) {
        this.root = root;
        this.counterLayout = layoutShoppingBagCount;
        this.badgeLayout = layoutShoppingBagCount2;
        this.bagDraweeIcon = simpleDraweeViewCountShoppingBag;
        this.countText = textViewShoppingBagItemsCount;
    }

    /**
     * id is updated before each lookup so the error names the child that failed. For example, a
     * missing simpleDraweeViewCountShoppingBag yields an exception naming that ID even though the
     * two earlier lookups succeeded.
     */
    public static ShoppingBagIconBinding bind(View rootView) {
        int id = R.id.imageViewShoppingBag;
        // The bag image must exist for bind to succeed, but no field keeps it.
        ImageView imageViewShoppingBag = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imageViewShoppingBag);
        if (imageViewShoppingBag != null) {
            // This cast comes before the remaining lookups, so a root that is not a FrameLayout
            // throws ClassCastException even if every other child exists.
            FrameLayout rootLayout = (FrameLayout) rootView;
            id = R.id.layoutShoppingBagCount;
            FrameLayout badgeLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layoutShoppingBagCount);
            if (badgeLayout != null) {
                id = R.id.simpleDraweeViewCountShoppingBag;
                SimpleDraweeView draweeView = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.simpleDraweeViewCountShoppingBag);
                if (draweeView != null) {
                    id = R.id.textViewShoppingBagItemsCount;
                    TextView countText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.textViewShoppingBagItemsCount);
                    if (countText != null) {
                        // rootLayout is passed as both root and counterLayout, so those two fields
                        // are the same view. badgeLayout holds the layoutShoppingBagCount lookup.
                        return new ShoppingBagIconBinding(rootLayout, rootLayout, badgeLayout, draweeView, countText);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String s = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

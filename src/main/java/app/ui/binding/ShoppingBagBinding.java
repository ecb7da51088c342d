/*
 * Abstract data-binding class for a bag row with six text views and two bound variables, mBag and
 * mTitle. Subclasses must implement setTitle and setBag, the setters for those two variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import de.alrolia.shop.shopping_bag.PurchasedProduct;

public abstract class ShoppingBagBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds 0, assigned in the static block below.
     */
    public static final int NO_STATE;

    public PurchasedProduct mBag;

    public String mTitle;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    static {
        NO_STATE = 0;
    }

    /**
     * The six TextViews are positional and share a type, so their order must match the field
     * assignments.
     */
    public ShoppingBagBinding(Object bindingComponent, View root, TextView textOne,
            TextView textTwo, TextView textThree, TextView textFour, TextView textFive,
            TextView textSix) {
        // The 0 passed to ViewDataBinding is the number of local fields it observes for changes,
        // so no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    public abstract void setTitle(String title);

    public abstract void setBag(PurchasedProduct bag);
}

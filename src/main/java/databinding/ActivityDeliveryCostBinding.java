/*
 * Holds a delivery cost screen's views under a ConstraintLayout root. These are a close button,
 * cost and country texts in De and Nl variants, a NoAustria cost text and two Groups.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import utils.widgets.AutoHidingTextView;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ActivityDeliveryCostBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView closeButton;
    public final TextView deliveryCost;
    public final AutoHidingTextView deliveryCostDe;
    public final TextView deliveryCostNl;
    public final TextView deliveryCostNoAustria;
    public final AutoHidingTextView deliveryCountryDe;
    public final TextView deliveryCountryNl;
    /**
     * Each ConstraintLayout Group sets the visibility of every view it references, so hiding
     * valueGroup or valueGroupNl hides its whole set of views together.
     */
    public final Group valueGroup;
    public final Group valueGroupNl;

    /**
     * Arguments are stored in declaration order with no checks. With four TextView slots, two
     * AutoHidingTextView slots and two Group slots, arguments swapped within one type still
     * compile.
     */
    public ActivityDeliveryCostBinding(ConstraintLayout rootView, ImageView closeButton, TextView deliveryCost, AutoHidingTextView deliveryCostDe, TextView deliveryCostNl, TextView deliveryCostNoAustria, AutoHidingTextView deliveryCountryDe, TextView deliveryCountryNl, Group valueGroup, Group valueGroupNl) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.deliveryCost = deliveryCost;
        this.deliveryCostDe = deliveryCostDe;
        this.deliveryCostNl = deliveryCostNl;
        this.deliveryCostNoAustria = deliveryCostNoAustria;
        this.deliveryCountryDe = deliveryCountryDe;
        this.deliveryCountryNl = deliveryCountryNl;
        this.valueGroup = valueGroup;
        this.valueGroupNl = valueGroupNl;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

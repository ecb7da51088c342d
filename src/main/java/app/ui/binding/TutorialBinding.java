/*
 * Holds the views of a tutorial screen: login and sign-up texts, a skip button, a circle page
 * indicator and a pager, all under a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.viewpagerindicator.CirclePageIndicator;
import utils.widgets.SafeViewPager;

/** The views of a layout whose caller looks them up and hands them over. */
public final class TutorialBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView textViewLogin;
    public final TextView buttonSignUp;
    /**
     * Slot types follow the declarations, not the names: buttonSignUp takes a TextView and
     * textViewSkip takes a Button.
     */
    public final Button textViewSkip;
    /**
     * The indicator and the pager are only stored side by side; nothing here attaches one to the
     * other.
     */
    public final CirclePageIndicator viewPagerIndicator;
    public final SafeViewPager pager;

    public TutorialBinding(ConstraintLayout rootView, TextView textViewLogin, TextView buttonSignUp, Button textViewSkip, CirclePageIndicator viewPagerIndicator, SafeViewPager pager) {
        this.rootView = rootView;
        this.textViewLogin = textViewLogin;
        this.buttonSignUp = buttonSignUp;
        this.textViewSkip = textViewSkip;
        this.viewPagerIndicator = viewPagerIndicator;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

package bindings;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** The views of a layout whose caller looks them up and hands them over. */
public final class WishlistBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public WishlistBinding(RelativeLayout rootView, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

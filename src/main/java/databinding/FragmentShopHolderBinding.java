/*
 * Keeps the root of a tabbed shop screen, a SwipeRefreshLayout, a tab strip, a pager and a nested
 * banner binding as final fields, each set once from the constructor's arguments.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** The views of a layout whose caller looks them up and hands them over. */
public final class FragmentShopHolderBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final SwipeRefreshLayout fakeSwipeRefreshLayout;
    /**
     * Holds a HolidayBannerBinding, whose bind uses the banner's root as both its rootView and its
     * banner field.
     */
    public final HolidayBannerBinding holidayBannerLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentShopHolderBinding(RelativeLayout rootView, SwipeRefreshLayout fakeSwipeRefreshLayout, HolidayBannerBinding holidayBannerLayout, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.fakeSwipeRefreshLayout = fakeSwipeRefreshLayout;
        this.holidayBannerLayout = holidayBannerLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * Keeps the root of a tabbed campaigns screen, together with its tab strip, pager and banner, as
 * final fields set once by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import app.ui.binding.BannerTextBinding;
import com.google.android.material.tabs.TabLayout;

/** The views of a layout whose caller looks them up and hands them over. */
public final class FragmentCampaignsHolderBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * A nested binding from app.ui.binding rather than a view; the banner's own views are reached
     * through it.
     */
    public final BannerTextBinding holidayBanner;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentCampaignsHolderBinding(RelativeLayout rootView, BannerTextBinding holidayBanner, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.holidayBanner = holidayBanner;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

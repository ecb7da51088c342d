/*
 * Keeps the root of an image zoom screen, its close image, its title and its pager as final
 * fields, set once from the caller's arguments.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ImageZoomBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView imageViewClose;
    public final TextView textViewTitle;
    /**
     * A ViewPager2, the RecyclerView-based pager, unlike the older ViewPager used by the holder
     * bindings.
     */
    public final ViewPager2 zoomViewPager;

    public ImageZoomBinding(RelativeLayout rootView, ImageView imageViewClose, TextView textViewTitle, ViewPager2 zoomViewPager) {
        this.rootView = rootView;
        this.imageViewClose = imageViewClose;
        this.textViewTitle = textViewTitle;
        this.zoomViewPager = zoomViewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

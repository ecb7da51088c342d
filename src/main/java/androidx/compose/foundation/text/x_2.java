package androidx.compose.foundation.text;

import android.view.View;
import android.view.ViewGroup;

/** The project's grab-bag of static helpers; Y finds a view by id below a root, as ViewBindings.findChildViewById does. */
public class x_2 {
    /** The drawable of a colour id or alias: R.drawable.ic_color_<id>, or 0 when the app has none. */
    public static int d0(String colorId) {
        try {
            return de.alrolia.shop.R.drawable.class.getField("ic_color_" + colorId.toLowerCase(java.util.Locale.ROOT)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    public static <T extends View> T Y(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}

package androidx.compose.foundation.text;

import android.view.View;
import android.view.ViewGroup;

/** The project's grab-bag of static helpers; Y finds a view by id below a root, as ViewBindings.findChildViewById does. */
public class x_2 {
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

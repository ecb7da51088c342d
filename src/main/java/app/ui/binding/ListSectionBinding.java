/*
 * Binds a section made of a title text and a list view under a LinearLayout, ConstraintLayout or
 * RelativeLayout root; variant records which, and getRoot casts to match.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListSectionBinding implements androidx.viewbinding.ViewBinding {
    public final int variant; // 0: LinearLayout, 1: ConstraintLayout, otherwise RelativeLayout
    public final ViewGroup root;
    public final View listView;
    public final TextView titleText;

    public ListSectionBinding(LinearLayout root, TextView titleText, RecyclerView listView) {
        this.variant = 0;
        this.root = root;
        this.titleText = titleText;
        this.listView = listView;
    }

    /**
     * Unlike the first constructor, which fixes variant 0 and needs a RecyclerView, this one takes
     * any variant and any View as the list, so variant must match the real root type.
     */
    public ListSectionBinding(int variant, View listView, ViewGroup root, TextView titleText) {
        this.variant = variant;
        this.root = root;
        this.listView = listView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // A mismatch, such as variant 1 with a LinearLayout root, throws ClassCastException.
        switch (variant) {
            case 0:
                return (LinearLayout) root;
            case 1:
                return (ConstraintLayout) root;
            default:
                return (RelativeLayout) root;
        }
    }
}

/*
 * Pairs a FrameLayout root with the single PhotoDraweeView inside it; getRoot returns the
 * FrameLayout for attaching, while callers work with photo directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import me.relex.photodraweeview.PhotoDraweeView;

public final class PhotoViewerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final PhotoDraweeView photo;

    public PhotoViewerBinding(@NonNull FrameLayout root, @NonNull PhotoDraweeView photo) {
        this.root = root;
        this.photo = photo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

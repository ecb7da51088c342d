/*
 * Binding whose root is itself a TextView, plus a subtitle TextView that, unlike root, carries no
 * @NonNull mark.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TitleSubtitleBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView root;

    public final TextView subtitleText;

    public TitleSubtitleBinding(@NonNull TextView root, TextView subtitleText) {
        this.root = root;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

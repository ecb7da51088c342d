/*
 * Binds two ComposeView hosts, with the first one serving as the root returned by getRoot(); the
 * second is reached only through its field.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposePairBinding implements androidx.viewbinding.ViewBinding {

    public final ComposeView firstCompose;

    public final ComposeView secondCompose;

    public ComposePairBinding(ComposeView firstCompose, ComposeView secondCompose) {
        this.firstCompose = firstCompose;
        this.secondCompose = secondCompose;
    }

    @Override
    public final View getRoot() {
        return firstCompose;
    }
}

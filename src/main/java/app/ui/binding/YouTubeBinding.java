/*
 * Binding that places a YouTubePlayerView from the android-youtube-player library inside a
 * ConstraintLayout. The player is reached through playerView, and getRoot() returns the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class YouTubeBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final YouTubePlayerView playerView;

    public YouTubeBinding(ConstraintLayout root, YouTubePlayerView playerView) {
        this.root = root;
        this.playerView = playerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

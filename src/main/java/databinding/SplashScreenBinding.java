/*
 * Holds a splash screen's root, an inner layout, an animation view, a text view and a WebView as
 * the caller gives them. No lookup or check happens here, so each field is exactly its argument.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/** The views of a layout whose caller looks them up and hands them over. */
public final class SplashScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout layout;
    public final LottieAnimationView animation;
    public final TextView text;
    public final WebView webView;

    public SplashScreenBinding(ConstraintLayout rootView, ConstraintLayout layout, LottieAnimationView animation, TextView text, WebView webView) {
        this.rootView = rootView;
        this.layout = layout;
        this.animation = animation;
        this.text = text;
        this.webView = webView;
    }

    /**
     * Callers that need ConstraintLayout methods use rootView directly, since this return type is
     * View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}

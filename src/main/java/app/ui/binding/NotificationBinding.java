/*
 * Holds the views of a notification for two layouts. Variant 1 is a constraint layout with a
 * material action button, an icon, a progress indicator and two texts. Variant 0 is a card with a
 * control button, an icon, an auto-hiding text, a close frame and a container card. Shared fields
 * are typed loosely, so what each one holds depends on variant, and getRoot casts rootLayout to
 * the root type of that variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import utils.widgets.AutoHidingTextView;

// Shared by two layouts; variant tells which constructor filled the fields.
public final class NotificationBinding implements ViewBinding {
    public final View actionButton;
    public final ImageView iconImage;
    public final TextView messageText;
    public final View subtitleText;
    public final ViewGroup rootLayout;
    public final View controlButton;
    public final int variant;

    public NotificationBinding(ConstraintLayout rootView, MaterialButton actionButton, ImageView iconImage, LinearProgressIndicator progressIndicator, TextView messageText, TextView subtitleText) {
        // Variant 1 puts the progress indicator in controlButton and the material button in
        // actionButton, and subtitleText is a real TextView.
        this.variant = 1;
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.controlButton = progressIndicator;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
    }

    public NotificationBinding(CardView rootView, ImageButton controlButton, ImageView notificationIcon, AutoHidingTextView notificationText, FrameLayout closeNotification, CardView bottomNotificationContainer) {
        // Variant 0 stores the close frame in subtitleText and the container card in actionButton,
        // so those fields hold neither a text view nor a button here.
        this.variant = 0;
        this.rootLayout = rootView;
        this.controlButton = controlButton;
        this.iconImage = notificationIcon;
        this.messageText = notificationText;
        this.subtitleText = closeNotification;
        this.actionButton = bottomNotificationContainer;
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                // Each cast matches the root type stored by the constructor that set this variant,
                // so neither cast fails for a binding built through these constructors.
                return (CardView) this.rootLayout;
            default:
                return (ConstraintLayout) this.rootLayout;
        }
    }
}

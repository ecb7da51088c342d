/*
 * Clears a notification manager's notification delegate by setting it to null, and sets the
 * vertical pivot of a render node.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationManager;
import android.graphics.RenderNode;

public final class b_2 {
    public static void f(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static void g(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }
}

/*
 * Acts as a component factory that hands component creation to FirebaseMessagingRegistrar. It also
 * carries unrelated static helpers for building strings and for passing four booleans to a
 * composer in order.
 */
package unnamed;

import androidx.compose.runtime.g_2;
import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import app.tasks4.ComponentContainer;
import app.tasks4.ComponentFactory;

public final class MessagingComponentRegistrar implements ComponentFactory {
    /**
     * The fragment is appended through its string form, so a null fragment yields the text null.
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static StringBuilder startBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static void passFlags(g_2 composer, boolean first, boolean second, boolean third, boolean fourth) {
        composer.V(first);
        composer.V(second);
        composer.V(third);
        composer.V(fourth);
    }

    @Override
    public Object getComponents(ComponentContainer container) {
        return FirebaseMessagingRegistrar.a(container);
    }
}

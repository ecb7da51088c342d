/*
 * Holds string-joining helpers, an unconditional NullPointerException thrower, a transition-start
 * notifier and a factory that hands out a shared scheduled executor. The class has no fields, so
 * no call depends on another.
 */
package androidx.compose.runtime;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;
import transition.Transition;

import java.util.concurrent.ScheduledExecutorService;

public final class y0_2 implements Transition.Notification, ComponentFactory {
    public static String a(String prefix, String text, char suffix) {
        return new StringBuilder(prefix).append(text).append(suffix).toString();
    }

    /**
     * Changes the caller's builder in place, and the returned text includes whatever the builder
     * already held.
     */
    public static String b(StringBuilder builder, String text, char suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Throws on every call, whatever the argument is, including null.
     */
    public static void d(Object obj) {
        throw new NullPointerException();
    }

    @Override
    public void c(Transition.Listener listener, Transition transition) {
        listener.onTransitionStart(transition);
    }

    @Override
    public Object g(ComponentContainer container) {
        // Ignores the container and returns the value held by ExecutorsRegistrar.c, cast to
        // ScheduledExecutorService.
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }
}

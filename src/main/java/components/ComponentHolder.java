package components;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks the activity graph (ActivityComponent) and the view-model graph (ViewModelFactoryModule)
 * as the Hilt components the activity and view-model builders hand back, with the lifecycle hooks
 * a component may react to (none of the app's components holds anything to start or release).
 */
public interface ComponentHolder extends ActivityComponent, ViewModelComponent, GeneratedComponent {
    default void onInitComponent() {}

    default void onStartup() {}

    default void onShutdown() {}

    default void onPause() {}

    default void onDestroy() {}
}

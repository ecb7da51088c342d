package components;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks the activity graph (ActivityComponent) and the view-model graph (ViewModelFactoryModule)
 * as the Hilt components the activity and view-model builders hand back.
 */
public interface ComponentHolder extends ActivityComponent, ViewModelComponent, GeneratedComponent {
}

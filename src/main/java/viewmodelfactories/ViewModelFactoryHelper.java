package viewmodelfactories;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt's default view-model factory entry points under the names the app's components implement.
 */
public final class ViewModelFactoryHelper {
    private ViewModelFactoryHelper() {}

    /**
     * The activity graph's factory: DefaultViewModelFactories.getActivityFactory asks for it.
     */
    public interface ActivityFactoryProvider extends DefaultViewModelFactories.ActivityEntryPoint {
        DefaultViewModelFactories.InternalFactoryFactory createViewModelFactory();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return createViewModelFactory();
        }
    }
}

package viewmodelfactories;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * Hilt's view-model map entry point under the name the view-model graph implements.
 */
public final class WidgetViewModelFactoryHelper {
    private WidgetViewModelFactoryHelper() {}

    /**
     * The view-model graph (ViewModelFactoryModule): a provider per view-model class name.
     */
    public interface FactoryProvider extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        Map<String, Provider<ViewModel>> viewModelProviders();

        @Override
        default Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            for (Map.Entry<String, Provider<ViewModel>> entry : viewModelProviders().entrySet()) {
                Class<?> type = ViewModelClasses.load(entry.getKey());
                if (type != null) {
                    map.put(type, entry.getValue());
                }
            }
            return map;
        }

        /** The app has no assisted view models. */
        @Override
        default Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }
}

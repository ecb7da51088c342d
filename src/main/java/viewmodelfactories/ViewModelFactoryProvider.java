package viewmodelfactories;

import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import java.util.Map;

/**
 * The activity graph as HiltViewModelFactory sees it: the view models it can build, named by class
 * name, and the builder of the view-model graph that builds them.
 */
public interface ViewModelFactoryProvider extends HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    ImmutableSet<String> viewModelClassNames();

    ViewModelComponentBuilder createViewModelComponent();

    /**
     * The class-keyed set Hilt reads. A name whose class is not in the app is left out.
     */
    @Override
    default Map<Class<?>, Boolean> getViewModelKeys() {
        return ViewModelClasses.keys(viewModelClassNames());
    }

    @Override
    default ViewModelComponentBuilder getViewModelComponentBuilder() {
        return createViewModelComponent();
    }
}

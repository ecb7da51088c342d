package componentmanagers;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Hilt's fragment-component entry point under the name the activity graph implements.
 */
public final class FragmentComponentManager {
    private FragmentComponentManager() {}

    /**
     * The activity graph hands each fragment a builder of its fragment graph.
     */
    public interface EntryPoint extends dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        FragmentComponentBuilder createChildComponent();

        @Override
        default FragmentComponentBuilder fragmentComponentBuilder() {
            return createChildComponent();
        }
    }
}

package viewmodelfactories;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the view-model class names the components list into the classes Hilt keys its maps by.
 */
final class ViewModelClasses {
    private ViewModelClasses() {}

    static Map<Class<?>, Boolean> keys(Iterable<String> names) {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (String name : names) {
            Class<?> type = load(name);
            if (type != null) {
                keys.put(type, true);
            }
        }
        return keys;
    }

    static Class<?> load(String name) {
        try {
            return Class.forName(name, false, ViewModelClasses.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}

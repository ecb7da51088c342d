package libraryversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Класс, объединяющий версии библиотек, известные при создании,
 * с версиями из реестра в одну строку.
 */
public final class LibraryVersionCombiner implements UserAgentProvider {

    /**
     * Строковое представление версий библиотек, переданных в конструктор.
     */
    public final String versions;

    /**
     * Реестр версий, зарегистрированных во время выполнения.
     */
    public final VersionRegistry registry;

    /**
     * Конструктор.
     *
     * @param versions Набор версий библиотек.
     * @param registry Реестр версий для версий библиотек, зарегистрированных во время выполнения.
     */
    public LibraryVersionCombiner(Set<LibraryVersionInfo> versions, VersionRegistry registry) {
        // The constructor's set is formatted once. Later changes to that set do not show up in
        // versions.
        this.versions = combineVersions(versions);
        this.registry = registry;
    }

    /**
     * Возвращает строковое представление заданного набора версий:
     * элементы вида «имя/версия» в порядке обхода набора,
     * разделённые единственным пробелом.
     */
    public static String combineVersions(Set<LibraryVersionInfo> versionsCollection) {
        // Example: {a/1, b/2} gives "a/1 b/2" in the set's iteration order. An empty set gives an
        // empty string.
        StringBuilder versionStringBuilder = new StringBuilder();

        Iterator<LibraryVersionInfo> iterator = versionsCollection.iterator();
        while (iterator.hasNext()) {
            LibraryVersionInfo libraryInfo = iterator.next();
            versionStringBuilder.append(libraryInfo.getLibraryName());
            versionStringBuilder.append('/');
            versionStringBuilder.append(libraryInfo.getVersion());
            if (iterator.hasNext()) versionStringBuilder.append(' ');
        }

        return versionStringBuilder.toString();
    }

    /** Возвращает строку со всеми доступными версиями библиотек. */
    @Override
    public String getUserAgent() {
        // Набор реестра читается под его блокировкой
        Set<LibraryVersionInfo> registered;
        synchronized (registry.registeredVersions) {
            registered = Collections.unmodifiableSet(new LinkedHashSet<>(registry.registeredVersions));
        }
        // With nothing registered, only the constructor's string is returned, so no trailing space
        // appears.
        if (registered.isEmpty()) {
            return versions;
        } else {
            Set<LibraryVersionInfo> current;
            synchronized (registry.registeredVersions) {
                current = Collections.unmodifiableSet(new LinkedHashSet<>(registry.registeredVersions));
            }
            // The constructor's part always comes first, with one space before the registered
            // part. For example, "a/1" with {c/3} gives "a/1 c/3".
            return versions + ' ' + combineVersions(current);
        }
    }
}

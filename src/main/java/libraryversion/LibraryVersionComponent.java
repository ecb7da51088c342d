package libraryversion;

import android.content.Context;

import app.tasks4.m_2;

/**
 * Создаёт компоненты с версиями библиотек.
 */
public final class LibraryVersionComponent {

    /**
     * Интерфейс, используемый для получения текущей версии библиотеки.
     */
    public interface VersionExtractor<T> {
        /**
         * The type parameter T is unused; the argument is always a Context.
         */
        String extract(Context context);
    }

    /** Создает новый компонент для библиотеки с указанным именем и версией. */
    public static mf.b_2<?> createVersionComponent(String libraryName, String libraryVersion) {
        // Built eagerly, so a null name or version throws here, when the component is created
        // rather than later.
        LibraryVersion version = new LibraryVersion(libraryName, libraryVersion);
        mf.b_2.a_2 builder = mf.b_2.a(LibraryVersionInfo.class);
        builder.e = 1;
        builder.f = new mf.a_2(version);
        return builder.b();
    }

    /**
     * Создает новый компонент, зависящий от {@link Context} для библиотеки
     * с указанным именем и с указанным средством извлечения версии.
     */
    public static mf.b_2<?> createExtractorComponent(
            final String libraryName, final VersionExtractor<Context> extractor) {
        mf.b_2.a_2 builder = mf.b_2.a(LibraryVersionInfo.class);
        builder.e = 1;
        // Context is declared here because LibraryVersionComponentFactory.g reads a Context from
        // its container.
        builder.a(m_2.b(Context.class));
        builder.f = new LibraryVersionComponentFactory(libraryName, extractor);
        return builder.b();
    }
}

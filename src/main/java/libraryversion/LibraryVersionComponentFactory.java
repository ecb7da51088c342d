package libraryversion;

import app.tasks4.v_2;

/**
 * Фабрика, создающая {@link LibraryVersion} с версией, полученной из контекста приложения.
 */
public final class LibraryVersionComponentFactory implements mf.e_2 {

    /**Имя библиотеки, связанное с отслеживаемым компонентом*/
    public final String libraryName;

    /**Средство извлечения, вызываемое для запроса версии желаемого компонента*/
    public final LibraryVersionComponent.VersionExtractor<android.content.Context> extractor;


    /** Конструктор */
    public LibraryVersionComponentFactory(
            String libraryName, LibraryVersionComponent.VersionExtractor<android.content.Context> extractor) {
        // The version is not read here but on every call to g.
        this.libraryName = libraryName;
        this.extractor = extractor;

    }

    @Override
    public Object g(v_2 container) {

        // The Context declared in createExtractorComponent is read here. A null from the extractor
        // makes the LibraryVersion constructor throw NullPointerException.
        android.content.Context context = container.a(android.content.Context.class);


        // Извлечь версию библиотеки
        String libVersion = extractor.extract(context);

        // вернуть инициализированную запись реестра
        return new LibraryVersion(libraryName, libVersion);
    }
}

/*
 * Holds a non-null library name and version with value semantics: equals accepts any
 * LibraryVersionInfo whose name and version are equal, and hashCode mixes both fields.
 */
package libraryversion;

/**
 * Неизменяемая пара из имени библиотеки и её версии.
 *
 * @see LibraryVersionInfo
 */
public final class LibraryVersion extends LibraryVersionInfo {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    // Both arguments are checked up front, so equals and hashCode can dereference the fields
    // without null checks.
    if (null == libraryName) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (null == version) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  /** Возвращает имя библиотеки. */
  @Override
  public String getLibraryName() {
    return libraryName;
  }

  /** Возвращает версию библиотеки. */
  @Override
  public String getVersion() {
    return version;
  }

  /** Возвращает true, если this равен obj. */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Comparison goes through the getters, so another LibraryVersionInfo implementation with equal
    // values counts as equal.
    if (obj instanceof LibraryVersionInfo) {
      LibraryVersionInfo other = (LibraryVersionInfo) obj;
      return (this.libraryName.equals(other.getLibraryName()))
           && (this.version.equals(other.getVersion()));
    }
    return false;
  }

  /** Возвращает хеш-код this. */
  @Override
  public int hashCode() {
    int h = 1;
    // Multiplying by 1000003 before each XOR makes field order matter, so a swapped name and
    // version usually hash differently.
    h = (h * 1000003) ^ this.libraryName.hashCode();
    h = (h * 1000003) ^ this.version.hashCode();
    return h;
  }

  /** Возвращает строковое представление. */
  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName
         + ", version=" + version
        + "}";
  }
}

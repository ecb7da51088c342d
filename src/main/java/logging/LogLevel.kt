package logging

/**
 * Severity of an entry written through [Logger].
 */
enum class LogLevel {
    ERROR
}

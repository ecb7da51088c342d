/*
 * Single-method contract answering whether a named class can be loaded.
 */
package reflection

internal fun interface ClassPresenceChecker {
    fun isClassAvailable(className: String): Boolean
}

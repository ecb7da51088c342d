/*
 * Answers presence by Class.forName: success yields true, any thrown Exception false.
 */
package reflection

internal class ReflectiveClassChecker : ClassPresenceChecker {

    override fun isClassAvailable(className: String): Boolean = try {
        Class.forName(className)
        true
    } catch (e: Exception) {
        false
    }
}

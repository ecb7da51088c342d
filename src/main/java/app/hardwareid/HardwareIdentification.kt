/*
 * Bundles a non-null hardware id with three nullable strings, compared by value.
 */
package app.hardwareid

data class HardwareIdentification(
    val hardwareId : String,
    val encryptedHardwareId: String?,
    val salt: String?,
    val iv: String?
)

/*
 * Sealed contract for consent templates: identifier, version and description.
 */
package consent.model

sealed interface ConsentTemplate {
    val templateId: String
    val version: String
    val description: String

}

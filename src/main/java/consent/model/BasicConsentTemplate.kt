/*
 * Holds a consent template's identifier and version, without a description.
 */
package consent.model

data class BasicConsentTemplate(val templateId: String, val version: String)

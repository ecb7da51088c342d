/*
 * Declares setting a contact field value by numeric id, and a send operation.
 */
package app.contact

interface ContactFieldAction {
    fun updateField(fieldId: Int, contactFieldValue: String)
    fun send()
}

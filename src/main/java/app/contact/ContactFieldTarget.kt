/*
 * Receiving side to which ContactFieldSender forwards each updateField and send call.
 */
package app.contact

interface ContactFieldTarget {
    fun updateField(fieldId: Int, contactFieldValue: String)
    fun send()
}

/*
 * Forwards each updateField and send call to a ContactFieldTarget from Injector: the real target
 * when enabled is true, otherwise the no-op one. The target is fetched anew on every call, not
 * held in a field.
 */
package app.contact

import app.injection.Injector

class ContactFieldSender(@JvmField val enabled: Boolean) : ContactFieldAction {

    override fun updateField(fieldId: Int, contactFieldValue: String) {
        val target: ContactFieldTarget = if (enabled) {
            Injector.instance().contactFieldTarget()
        } else {
            Injector.instance().noOpContactFieldTarget()
        }
        target.updateField(fieldId, contactFieldValue)
    }

    override fun send() {
        val target: ContactFieldTarget = if (enabled) {
            Injector.instance().contactFieldTarget()
        } else {
            Injector.instance().noOpContactFieldTarget()
        }
        target.send()
    }
}

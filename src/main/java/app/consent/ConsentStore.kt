/*
 * Declares storage for one consent string that can be read, replaced or cleared.
 */
package app.consent

interface ConsentStore {
    val value: String
    fun setValue(consentString: String)
    fun clear()
}

/*
 * Adds nothing to ContactField; the Int constructor argument is simply discarded.
 */
package app.contact

class NoOpContactField() : ContactField {
    constructor(ignored: Int) : this()
}

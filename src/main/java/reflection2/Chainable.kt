/*
 * Contract for objects that hand back the following link of a chain.
 */
package reflection2

interface Chainable {
    fun next(): Chainable
}

/*
 * Declares a contract exposing a String label and a non-null value of any type.
 */
package callbacks

internal interface Descriptor {
    fun getLabel(): String
    fun getValue(): Any
}

/*
 * A Source exposing a string key and a matches test.
 */
package app.shop.values

interface Identifiable<T>:Source{
    fun matches(value: Any?): Boolean

    val key:String
}

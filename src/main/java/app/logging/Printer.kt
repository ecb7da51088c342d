/*
 * Functional interface, so a lambda taking one message String can implement it.
 */
package app.logging

fun interface Printer {
    fun println(message: String)
}

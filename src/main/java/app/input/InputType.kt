/*
 * Wraps an int kind as a value type whose equality and hash depend only on kind. toString names 1
 * Touch, 2 Keyboard and any other value Error.
 */
package app.input

import app.annotation.ValueType

@ValueType
class InputType(val kind: Int) {
    override fun equals(other: Any?): Boolean {
        return other is InputType && kind == other.kind
    }

    override fun hashCode(): Int {
        return kind.hashCode()
    }

    override fun toString(): String {
        return when (kind) {
            1 -> "Touch"
            2 -> "Keyboard"
            else -> "Error"
        }
    }
}

/*
 * Wraps an Android KeyEvent so that equality, hashing and toString all delegate to the wrapped
 * native event.
 */
package app.input2

import android.view.KeyEvent

class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {
    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ")"
    }

    override fun hashCode(): Int {
        return this.nativeKeyEvent.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is KeyEventWrapper && this.nativeKeyEvent == other.nativeKeyEvent
    }
}

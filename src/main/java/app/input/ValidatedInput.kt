/*
 * Stores an InputType built from initialKind through x_2.l0. The kind property reads that value
 * back and casts it to InputType.
 */
package app.input

import androidx.compose.foundation.text.x_2
import app.functions.ComparatorSelector

class ValidatedInput(
    initialKind: Int,
    val validator: ComparatorSelector<InputType, Boolean>
) : InputProvider {

    val state = x_2.l0(InputType(initialKind))

    override val kind: Int
        get() {
            return (state.value as InputType).kind
        }
}

/*
 * Pairs the fixed selection "hardware_id=?" with one argument for its single placeholder: h
 * returns the selection, K a one-element argument array, and equality compares both values.
 */
package app.hardwareid

import androidx.compose.ui.modifier.e_2

class FilterByHardwareId(val arg: String) : e_2() {
    val selection = "hardware_id=?"
    override fun h(): String = selection
    override fun K(): Array<String> = arrayOf(arg)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FilterByHardwareId) {
            return false
        }
        return arg == other.arg && selection == other.selection
    }

    /**
     * Combines both fields with the usual 31 multiplier, so equal instances hash alike.
     */
    override fun hashCode(): Int = arg.hashCode() * 31 + selection.hashCode()

    override fun toString(): String = "FilterByHardwareId(arg=" + arg + ", selection=" + selection + ")"
}

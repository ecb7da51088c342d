/*
 * Passes each checked change on, and sets the error flag to its opposite, so unchecking raises the
 * error.
 */
package de.alrolia.shop.view.ui.second_hand.screen

internal class CheckedChangeHandler(
    private val setChecked: (Boolean) -> Unit,
    private val setUnCheckedError: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        setChecked(checked)
        setUnCheckedError(!checked)
    }
}

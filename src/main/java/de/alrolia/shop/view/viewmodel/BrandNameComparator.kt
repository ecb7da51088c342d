/*
 * Orders radio button entries by the first character of their text only.
 */
package de.alrolia.shop.view.viewmodel

import de.alrolia.shop.view.ui.second_hand.screen.RadioButtonState

class BrandNameComparator<T> : Comparator<RadioButtonState> {
    /**
     * Empty text yields null, which compareValues places before any character.
     */
    override fun compare(o: RadioButtonState, o2: RadioButtonState) =
        compareValues(o.text.firstOrNull(), o2.text.firstOrNull())
}

/*
 * Enables or disables the radio group, filter container and title together, so all three follow
 * the checked state of the button this listener is attached to.
 */
package de.alrolia.shop.filters.view

import android.widget.CompoundButton

class FilterCheckedChangeListener(private val activity: FiltersProductListNewActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        activity.binding.radioGroup.isEnabled = isChecked
        activity.binding.filterContainer.isEnabled = isChecked
        activity.binding.filterTitle.isEnabled = isChecked
    }
}

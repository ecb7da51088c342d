/*
 * Reacts to the second-hand toggle on the product list. Only when the new state differs from the
 * stored preference does it clear the condition filters and refresh the filter icon. It then saves
 * the choice and gives the presenter's view either all local products or only those not
 * second-hand.
 */
package de.alrolia.shop.view.activity

import android.widget.CompoundButton
import de.alrolia.shop.model.preferences.saveBoolean

class ProductListCheckedListener(val activity: ProductListActivity) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        // This comparison reads the preference before the save further down, so it still sees the
        // old value.
        if (isChecked != activity.preferences.isSecondHandProductsDisplayed()) {
            if (activity.checkedItems.conditions.isNotEmpty() || activity.checkedItems.householdConditions.isNotEmpty()) {
                activity.checkedItems.conditions = emptyList()
                activity.checkedItems.householdConditions = emptyList()
                activity.refreshFilterQueries()
                activity.updateFilterIcon(activity.checkedItems.filtersCount > 0)
            }
        }

        activity.presenter?.apply {
            if (isChecked != preferences.isSecondHandProductsDisplayed()) {
                preferences.sharedPreferences.saveBoolean("secondHandProductsDisplayed", isChecked)
                getView()?.updateProductSet(
                    when {
                        // On keeps every local product; off keeps only entries whose isSecondHand
                        // equals false.
                        isChecked -> localProducts.toSet()
                        else -> localProducts.filter { it != null && it.isSecondHand == false }.toSet()
                    },
                )
            }
        }
    }
}

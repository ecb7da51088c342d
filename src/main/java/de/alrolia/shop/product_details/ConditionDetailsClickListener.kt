/*
 * On click, shows an AlertDialog titled with the condition string resource, with the given
 * condition text as its message and an OK button that only dismisses it.
 */
package de.alrolia.shop.product_details

import android.app.AlertDialog
import android.view.View
import de.alrolia.shop.R

class ConditionDetailsClickListener(private val activity: ProductDetailsActivity, private val conditionText: String) : View.OnClickListener {
    override fun onClick(view: View) {
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.condition))
            .setMessage(conditionText)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }
}

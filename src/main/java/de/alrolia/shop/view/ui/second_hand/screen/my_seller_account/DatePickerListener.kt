/*
 * Adapts a Kotlin lambda to the date-set listener of DatePickerDialog, passing the picker and the
 * chosen year, month and day straight through.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import android.app.DatePickerDialog
import android.widget.DatePicker

class DatePickerListener(val callback : (DatePicker, Int, Int, Int) -> Unit) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        callback(picker, year, month, dayOfMonth)
    }
}

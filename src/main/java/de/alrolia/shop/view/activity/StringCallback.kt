package de.alrolia.shop.view.activity

/** Told which filter or option (by its key, e.g. "size") the user picked. */
fun interface StringCallback {
    fun onStringSelected(value: String)
}

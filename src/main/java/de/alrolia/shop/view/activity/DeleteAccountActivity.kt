/*
 * A screen that keeps `HelpActivityBase` behaviour and shows the `activity_delete_account` layout
 * once the base `onCreate` has run.
 */
package de.alrolia.shop.view.activity

import android.os.Bundle
import de.alrolia.shop.R

class DeleteAccountActivity : HelpActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account)
    }
}

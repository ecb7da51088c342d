/*
 * Shows the login screen by setting its layout after the base activity's creation.
 */
package de.alrolia.shop.view.activity

import android.os.Bundle
import de.alrolia.shop.R

class LoginActivity : LoginActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }
}

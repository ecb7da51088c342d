/*
 * Screen that only inflates activity_last_minute after the base class setup in super.onCreate.
 */
package de.alrolia.shop.last_minute

import android.os.Bundle
import de.alrolia.shop.R

class LastMinuteActivity : BaseLastMinuteActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_last_minute)
    }
}

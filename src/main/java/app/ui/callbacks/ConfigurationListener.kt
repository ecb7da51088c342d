/*
 * Callbacks for an activity state change and for a configuration change passed as a consumer.
 */
package app.ui.callbacks

import android.content.res.Configuration
import app.ui.callbacks2.BaseActivity2
import util.ValueConsumer

interface ConfigurationListener {
    fun onStateChanged(activity: BaseActivity2)
    fun onConfigurationChanged(configuration: ValueConsumer<Configuration>)
}

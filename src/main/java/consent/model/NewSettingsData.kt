/*
 * Pairs optional Usercentrics settings with their list of services; the settings may be null while
 * services are still present.
 */
package consent.model

import com.usercentrics.sdk.v2.settings.data.UsercentricsService
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

data class NewSettingsData(
    val data: UsercentricsSettings?,
    val services: List<UsercentricsService>
)

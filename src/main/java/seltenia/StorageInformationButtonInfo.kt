/*
 * Holds a button label, an optional link and an optional list of device storage entries.
 */
package seltenia

data class StorageInformationButtonInfo(val label: String, val url: String?, val deviceStorage: List<DeviceStorageItem>?) {

    override fun toString(): String =
        "SelteNiaStorageInformationButtonInfo(label=$label, url=$url, deviceStorage=$deviceStorage)"
}

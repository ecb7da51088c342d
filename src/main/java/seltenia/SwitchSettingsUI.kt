/*
 * Describes one settings switch and its state.
 */
package seltenia

data class SwitchSettingsUI(val id: String, val label: String?, val disabled: Boolean, val currentValue: Boolean) {

    /**
     * Builds a switch from a service: id "consent", no label, the service's disabled flag, and its
     * consent status as the current value.
     */
    constructor(service: ServiceDto) : this("consent", null, service.disabled, service.consent.status)

    override fun toString(): String =
        "SelteNiaSwitchSettingsUI(id=$id, label=$label, disabled=$disabled, currentValue=$currentValue)"
}

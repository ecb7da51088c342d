/*
 * Describes a service group by name and an integer position.
 */
package seltenia

class ServiceGroup(name: String, val position: Int) {

    companion object
}
